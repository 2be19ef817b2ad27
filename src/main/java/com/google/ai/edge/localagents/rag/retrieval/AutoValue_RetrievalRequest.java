/*
 * Holds an immutable retrieval request that pairs a query of type T with a RetrievalConfig,
 * together with a builder that assembles it. Both setters reject null at once. Build throws an
 * exception naming whichever of the two was never set. toBuilder copies an existing request so
 * that one part can be replaced.
 */
package com.google.ai.edge.localagents.rag.retrieval;

final class AutoValue_RetrievalRequest<T> extends RetrievalRequest<T> {

  private final T query;

  private final RetrievalConfig config;

  private AutoValue_RetrievalRequest(
      T query,
      RetrievalConfig config) {
    this.query = query;
    this.config = config;
  }

  @Override
  public T getQuery() {
    return query;
  }

  @Override
  public RetrievalConfig getConfig() {
    return config;
  }

  @Override
  public String toString() {
    return "RetrievalRequest{"
        + "query=" + query + ", "
        + "config=" + config
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RetrievalRequest) {
      RetrievalRequest<?> that = (RetrievalRequest<?>) o;
      // Compares through the other object's getters, so any RetrievalRequest with an equal query
      // and an equal config matches; the config is compared by its own value equality.
      return this.query.equals(that.getQuery())
          && this.config.equals(that.getConfig());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Uses the same mixing as the other value types: multiply by 1000003, then XOR in each field's
    // hash.
    h$ ^= query.hashCode();
    h$ *= 1000003;
    h$ ^= config.hashCode();
    return h$;
  }

  @Override
  public RetrievalRequest.Builder<T> toBuilder() {
    return new AutoValue_RetrievalRequest.Builder<T>(this);
  }

  public static final class Builder<T> extends RetrievalRequest.Builder<T> {
    private T query;
    private RetrievalConfig config;
    public Builder() {
    }
    public Builder(RetrievalRequest<T> source) {
      this.query = source.getQuery();
      this.config = source.getConfig();
    }
    @Override
    public RetrievalRequest.Builder<T> setQuery(T query) {
      if (query == null) {
        throw new NullPointerException("Null query");
      }
      this.query = query;
      return this;
    }
    @Override
    public RetrievalRequest.Builder<T> setConfig(RetrievalConfig config) {
      if (config == null) {
        throw new NullPointerException("Null config");
      }
      this.config = config;
      return this;
    }
    @Override
    public RetrievalRequest<T> build() {
      // A null here can only mean that a setter was never called, since both setters reject null.
      // For example, a builder given only a query fails with "Missing required properties:
      // config".
      if (this.query == null
          || this.config == null) {
        StringBuilder missing = new StringBuilder();
        if (this.query == null) {
          missing.append(" query");
        }
        if (this.config == null) {
          missing.append(" config");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RetrievalRequest<T>(
          this.query,
          this.config);
    }
  }

}
