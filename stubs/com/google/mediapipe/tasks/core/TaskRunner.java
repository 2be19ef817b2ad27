// Stand-in for MediaPipe's TaskRunner (AAR-only, part of the inference runtime) under its shrunk member
// name h: the graph's output callback.
package com.google.mediapipe.tasks.core;

import com.google.mediapipe.tasks.core.logging.TasksStatsLogger;

import java.util.List;

public final class TaskRunner {
    /** Hands a run's packets to the handler, then logs the run as ended. */
    public static void h(OutputHandler handler, TasksStatsLogger logger, List<?> packets) {
        handler.run(packets);
        logger.logInvocationEnded();
    }
}
