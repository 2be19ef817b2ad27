// Stand-in for Play services' Task (AAR-only): a finished task holding its result or its failure.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /** Throws when the task failed. */
    public T getResult() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
