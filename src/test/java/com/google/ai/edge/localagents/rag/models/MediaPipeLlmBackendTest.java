/*
 * Checks that the progress callback appends each partial answer to a shared StringBuilder and also
 * forwards each partial, with its done flag, to the listener.
 */
package com.google.ai.edge.localagents.rag.models;

import static org.junit.Assert.assertEquals;

import app.camera.MultiCallback2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class MediaPipeLlmBackendTest {

  @Test
  public void partialAnswersStreamIntoTheAnswerAndTheListener() {
    StringBuilder answer = new StringBuilder();
    List<String> heard = new ArrayList<>();
    AsyncProgressListener<String> listener = (partial, done) -> heard.add(partial + (done ? "|done" : ""));
    // The runtime's progress callback: each call hands one partial answer on.
    MultiCallback2 callback = new MultiCallback2(0, answer, listener);
    callback.run("Opens ", false);
    callback.run("at 9.", false);
    // The final call passes null with done set. The answer is left unchanged, yet the listener
    // still receives the null partial, which is why the last entry it hears reads null|done.
    callback.run(null, true);
    assertEquals("Opens at 9.", answer.toString());
    assertEquals(List.of("Opens ", "at 9.", "null|done"), heard);
  }
}
