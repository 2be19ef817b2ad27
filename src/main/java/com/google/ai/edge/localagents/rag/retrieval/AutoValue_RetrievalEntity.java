/*
 * Holds an immutable retrieved item made of its data, a list of embedding floats and a
 * string-keyed metadata map, together with a builder that assembles it. Data and embeddings are
 * required and are rejected when null. Metadata is either given whole through setMetadata or added
 * piece by piece through metadataBuilder, and it becomes an empty map when neither is used. Build
 * first resolves the pending metadata and then throws an exception naming any missing required
 * property. toBuilder seeds a builder from an existing item.
 */
package com.google.ai.edge.localagents.rag.retrieval;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

final class AutoValue_RetrievalEntity<T> extends RetrievalEntity<T> {

  private final T data;

  private final ImmutableList<Float> embeddings;

  private final ImmutableMap<String, Object> metadata;

  private AutoValue_RetrievalEntity(
      T data,
      ImmutableList<Float> embeddings,
      ImmutableMap<String, Object> metadata) {
    this.data = data;
    this.embeddings = embeddings;
    this.metadata = metadata;
  }

  @Override
  public T getData() {
    return data;
  }

  @Override
  public ImmutableList<Float> getEmbeddings() {
    return embeddings;
  }

  @Override
  public ImmutableMap<String, Object> getMetadata() {
    return metadata;
  }

  @Override
  public String toString() {
    return "RetrievalEntity{"
        + "data=" + data + ", "
        + "embeddings=" + embeddings + ", "
        + "metadata=" + metadata
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RetrievalEntity) {
      RetrievalEntity<?> that = (RetrievalEntity<?>) o;
      return this.data.equals(that.getData())
          && this.embeddings.equals(that.getEmbeddings())
          && this.metadata.equals(that.getMetadata());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= data.hashCode();
    h$ *= 1000003;
    h$ ^= embeddings.hashCode();
    h$ *= 1000003;
    h$ ^= metadata.hashCode();
    return h$;
  }

  @Override
  public RetrievalEntity.Builder<T> toBuilder() {
    return new AutoValue_RetrievalEntity.Builder<T>(this);
  }

  public static final class Builder<T> extends RetrievalEntity.Builder<T> {
    private T data;
    private ImmutableList<Float> embeddings;
    private ImmutableMap<String, Object> metadata;
    /**
     * Once this builder exists it owns the pending metadata: metadata is cleared and build reads
     * only from this builder.
     */
    private ImmutableMap.Builder<String, Object> metadataBuilder$;
    public Builder() {
    }
    public Builder(RetrievalEntity<T> source) {
      this.data = source.getData();
      this.embeddings = source.getEmbeddings();
      this.metadata = source.getMetadata();
    }
    @Override
    public RetrievalEntity.Builder<T> setData(T data) {
      if (data == null) {
        throw new NullPointerException("Null data");
      }
      this.data = data;
      return this;
    }
    @Override
    public RetrievalEntity.Builder<T> setEmbeddings(ImmutableList<Float> embeddings) {
      if (embeddings == null) {
        throw new NullPointerException("Null embeddings");
      }
      this.embeddings = embeddings;
      return this;
    }
    @Override
    public ImmutableMap.Builder<String, Object> metadataBuilder() {
      if (metadataBuilder$ == null) {
        // Entries already set are moved into the new builder, so keys added later extend them
        // rather than replace them. Such entries include the empty map from
        // RetrievalEntity.builder() and the map copied from a source item.
        if (metadata == null) {
          metadataBuilder$ = ImmutableMap.builder();
        } else {
          metadataBuilder$ = ImmutableMap.builder();
          metadataBuilder$.putAll(metadata);
          metadata = null;
        }
      }
      return metadataBuilder$;
    }
    @Override
    public RetrievalEntity.Builder<T> setMetadata(Map<String, Object> metadata) {
      // This is rejected once metadataBuilder$ exists, because build reads only that builder and
      // would ignore a map set here.
      if (metadataBuilder$ != null) {
        throw new IllegalStateException("Cannot set metadata after calling metadataBuilder()");
      }
      // The map is copied, so later changes to the caller's map do not reach the entity.
      this.metadata = ImmutableMap.copyOf(metadata);
      return this;
    }
    @Override
    public RetrievalEntity<T> build() {
      if (metadataBuilder$ != null) {
        // buildOrThrow throws IllegalArgumentException if the same key was put twice, for example
        // when addMetadata repeats a key that was seeded from an earlier map.
        metadata = metadataBuilder$.buildOrThrow();
      } else if (metadata == null) {
        metadata = ImmutableMap.of();
      }
      if (this.data == null
          || this.embeddings == null) {
        StringBuilder missing = new StringBuilder();
        if (this.data == null) {
          missing.append(" data");
        }
        if (this.embeddings == null) {
          missing.append(" embeddings");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RetrievalEntity<T>(
          this.data,
          this.embeddings,
          this.metadata);
    }
  }

}
