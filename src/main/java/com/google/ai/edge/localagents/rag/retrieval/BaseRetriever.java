package com.google.ai.edge.localagents.rag.retrieval;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Interface for performing entity retrieval based on a request.
 *
 * <p>This interface defines the contract for retrieving relevant entities from an underlying data
 * source based on a provided {@link RetrievalRequest}.
 *
 * @param <T> The type of data referenced by the retrieved entities.
 */
public interface BaseRetriever<T> {
  /**
   * Asynchronously fetches entities relevant to the specified request.
   *
   * @param request The request specifying the query and retrieval configuration.
   * @return A future that will be completed with a {@link ListenableFuture} containing the {@link
   *     RetrievalResponse} with the relevant entities.
   */
  ListenableFuture<RetrievalResponse<T>> retrieveResults(RetrievalRequest<T> request);
}
