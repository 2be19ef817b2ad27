// Stand-in for MediaPipe's TasksStatsLogger (AAR-only): counts finished task runs.
package com.google.mediapipe.tasks.core.logging;

public class TasksStatsLogger {
    public int invocations;

    public synchronized void logInvocationEnded() {
        invocations++;
    }
}
