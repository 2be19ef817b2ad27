// Stand-in for MediaPipe's LLM inference progress listener (AAR-only library): told each partial
// result of a generation, done marking the last call.
package com.google.mediapipe.tasks.genai.llminference;

public interface ProgressListener<T> {
    void run(T value, boolean done);
}
