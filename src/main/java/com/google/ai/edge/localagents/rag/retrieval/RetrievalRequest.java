package com.google.ai.edge.localagents.rag.retrieval;

import com.google.auto.value.AutoValue;

/**
 * Represents a request for retrieving relevant entities based on a query and configuration.
 * This class encapsulates the query and configuration for a retrieval request.
 *
 * @param <T> The type of the query data.
 */
@AutoValue
public abstract class RetrievalRequest<T> {

  /**
   * Returns the query for the retrieval request.
   */
  public abstract T getQuery();

  /**
   * Returns the configuration for the retrieval request.
   */
  public abstract RetrievalConfig getConfig();

  /**
   * Converts this RetrievalRequest to a builder.
   */
  public abstract Builder<T> toBuilder();

  /** Creates a {@link RetrievalRequest} with the given query and configuration. */
  public static <T> RetrievalRequest<T> create(T query, RetrievalConfig config) {
    // A null query or config throws NullPointerException from its setter before build() runs.
    return RetrievalRequest.<T>builder().setQuery(query).setConfig(config).build();
  }

  /**
   * Creates a new builder for a {@link RetrievalRequest}.
   */
  public static <T> Builder<T> builder() {
    // There are no defaults: build() throws IllegalStateException unless both query and config are
    // set.
    return new AutoValue_RetrievalRequest.Builder<>();
  }

  @AutoValue.Builder
  public abstract static class Builder<T> {
    /**
     * Sets the query for the retrieval request.
     */
    public abstract Builder<T> setQuery(T query);

    /**
     * Sets the configuration for the retrieval request.
     */
    public abstract Builder<T> setConfig(RetrievalConfig value);

    /**
     * Builds the immutable {@link RetrievalRequest}.
     */
    public abstract RetrievalRequest<T> build();
  }
}
