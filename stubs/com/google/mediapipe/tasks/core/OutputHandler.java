// Stand-in for MediaPipe's task OutputHandler (AAR-only, part of the inference runtime): hands the
// output packets of a run to its listener.
package com.google.mediapipe.tasks.core;

import java.util.List;
import java.util.function.Consumer;

public class OutputHandler {
    private final Consumer<List<?>> listener;

    public OutputHandler(Consumer<List<?>> listener) {
        this.listener = listener;
    }

    public void run(List<?> packets) {
        listener.accept(packets);
    }
}
