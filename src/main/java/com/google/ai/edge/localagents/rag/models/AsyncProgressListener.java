package com.google.ai.edge.localagents.rag.models;

/**
 * Told the progress of an answer that is generated asynchronously, one partial result a call.
 *
 * @param <T> The type of a partial result.
 */
public interface AsyncProgressListener<T> {
  /** Called with each partial result; done is true on the last call. */
  void run(T partialResult, boolean done);
}
