package com.google.ai.edge.localagents.rag.retrieval;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;
import java.util.Optional;

/**
 * Represents data to be stored for semantic retrieval, with its metadata and, optionally, other
 * data to compute its embedding from.
 *
 * @param <T> The type of the data.
 */
@AutoValue
public abstract class SemanticDataEntry<T> {
  /** Returns the data of the entry. */
  public abstract T getData();

  /** Returns the metadata of the entry. */
  public abstract ImmutableMap<String, Object> getMetadata();

  /** Returns the data to embed in place of {@link #getData()}, if any. */
  public abstract Optional<T> getCustomEmbeddingData();

  /** Converts this SemanticDataEntry to a builder. */
  public abstract Builder<T> toBuilder();

  /**
   * Creates a new builder for a {@link SemanticDataEntry}, pre-populated with an empty metadata
   * map.
   */
  public static <T> Builder<T> builder() {
    return new AutoValue_SemanticDataEntry.Builder<T>().setMetadata(ImmutableMap.of());
  }

  /** Creates a {@link SemanticDataEntry} with the given data and metadata. */
  public static <T> SemanticDataEntry<T> create(
      T data, Optional<ImmutableMap<String, Object>> metadata) {
    return SemanticDataEntry.<T>builder()
        .setData(data)
        .setMetadata(metadata.orElse(ImmutableMap.of()))
        .build();
  }

  @AutoValue.Builder
  public abstract static class Builder<T> {
    /** Sets the data of the entry. */
    public abstract Builder<T> setData(T data);

    /** Returns a builder for the metadata map. */
    public abstract ImmutableMap.Builder<String, Object> metadataBuilder();

    /** Sets the metadata of the entry. */
    public abstract Builder<T> setMetadata(Map<String, Object> metadata);

    /** Sets the data to embed in place of the entry's data. */
    public abstract Builder<T> setCustomEmbeddingData(T customEmbeddingData);

    /** Sets or clears the data to embed in place of the entry's data. */
    public abstract Builder<T> setCustomEmbeddingData(Optional<T> customEmbeddingData);

    /** Appends a single key-value pair to the metadata. */
    @CanIgnoreReturnValue
    public Builder<T> addMetadata(String key, Object value) {
      metadataBuilder().put(key, value);
      return this;
    }

    /** Builds the immutable {@link SemanticDataEntry}. */
    public abstract SemanticDataEntry<T> build();
  }
}
