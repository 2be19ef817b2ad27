package com.google.ai.edge.localagents.rag.models;

/** Language model backend on the on-device LLM inference runtime. */
public final class MediaPipeLlmBackend {
  private MediaPipeLlmBackend() {}

  /**
   * Takes one partial answer streamed by the runtime: appends it to the answer so far and passes
   * it on to the listener, done marking the last one. A null partial adds nothing to the answer.
   */
  public static void h(
      StringBuilder answer, AsyncProgressListener<String> listener, String partial, boolean done) {
    if (partial != null) {
      answer.append(partial);
    }
    listener.run(partial, done);
  }
}
