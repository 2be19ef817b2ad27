package com.google.ai.edge.localagents.rag.retrieval;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Represents a retrieved entity, including its underlying data and associated metadata.
 *
 * @param <T> The type of data referenced by the entity.
 */
@AutoValue
public abstract class RetrievalEntity<T> {
  /**
   * Returns the underlying data associated with the entity.
   */
  public abstract T getData();

  /**
   * Returns the embeddings associated with the entity.
   */
  public abstract ImmutableList<Float> getEmbeddings();

  /**
   * Returns any associated metadata for the entity.
   */
  public abstract ImmutableMap<String, Object> getMetadata();

  /**
   * Converts this RetrievalEntity to a builder.
   */
  public abstract Builder<T> toBuilder();

  /**
   * Creates a new builder for a {@link RetrievalEntity}, pre-populated with an empty metadata
   * map.
   */
  public static <T> Builder<T> builder() {
    // Starting with an empty map means build() needs no metadata. addMetadata still works because
    // metadataBuilder() copies this empty map in.
    return new AutoValue_RetrievalEntity.Builder<T>().setMetadata(ImmutableMap.of());
  }

  /** Creates a {@link RetrievalEntity} with the given data and embeddings. */
  public static <T> RetrievalEntity<T> create(
      T data, List<Float> embeddings, Optional<ImmutableMap<String, Object>> metadata) {
    // ImmutableList.copyOf throws on a null list or a null element. An empty Optional gives empty
    // metadata, and calling setMetadata again is allowed because metadataBuilder() has not been
    // used.
    return RetrievalEntity.<T>builder()
        .setData(data)
        .setEmbeddings(ImmutableList.copyOf(embeddings))
        .setMetadata(metadata.orElse(ImmutableMap.of()))
        .build();
  }

  @AutoValue.Builder
  public abstract static class Builder<T> {
    /**
     * Sets the underlying data for the entity.
     */
    public abstract Builder<T> setData(T data);

    /**
     * Sets the embeddings for the entity.
     */
    public abstract Builder<T> setEmbeddings(ImmutableList<Float> embeddings);

    /**
     * Returns a builder for the underlying metadata map.
     */
    public abstract ImmutableMap.Builder<String, Object> metadataBuilder();

    /**
     * Sets the existing metadata for the entity.
     */
    public abstract Builder<T> setMetadata(Map<String, Object> metadata);

    /**
     * Appends a single key-value pair to the metadata.
     */
    @CanIgnoreReturnValue
    public Builder<T> addMetadata(String key, Object value) {
      // Switches the builder to its metadata builder, after which setMetadata() throws
      // IllegalStateException.
      metadataBuilder().put(key, value);
      return this;
    }

    /**
     * Builds the immutable {@link RetrievalEntity}.
     */
    public abstract RetrievalEntity<T> build();
  }
}
