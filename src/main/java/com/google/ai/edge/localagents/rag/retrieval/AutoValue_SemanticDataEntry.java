/*
 * Holds an immutable data entry made of its data, a string-keyed metadata map and optional custom
 * embedding data of the same type T, together with a builder that assembles it. Only data is
 * required. Metadata defaults to an empty map and the custom embedding data defaults to
 * Optional.empty(). Metadata is set whole or built piece by piece, and once the map builder is
 * used a whole map can no longer be set. Build resolves the metadata before it checks that data
 * was set.
 */
package com.google.ai.edge.localagents.rag.retrieval;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.Optional;

final class AutoValue_SemanticDataEntry<T> extends SemanticDataEntry<T> {

  private final T data;

  private final ImmutableMap<String, Object> metadata;

  private final Optional<T> customEmbeddingData;

  private AutoValue_SemanticDataEntry(
      T data,
      ImmutableMap<String, Object> metadata,
      Optional<T> customEmbeddingData) {
    this.data = data;
    this.metadata = metadata;
    this.customEmbeddingData = customEmbeddingData;
  }

  @Override
  public T getData() {
    return data;
  }

  @Override
  public ImmutableMap<String, Object> getMetadata() {
    return metadata;
  }

  @Override
  public Optional<T> getCustomEmbeddingData() {
    return customEmbeddingData;
  }

  @Override
  public String toString() {
    return "SemanticDataEntry{"
        + "data=" + data + ", "
        + "metadata=" + metadata + ", "
        + "customEmbeddingData=" + customEmbeddingData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SemanticDataEntry) {
      SemanticDataEntry<?> that = (SemanticDataEntry<?>) o;
      return this.data.equals(that.getData())
          && this.metadata.equals(that.getMetadata())
          && this.customEmbeddingData.equals(that.getCustomEmbeddingData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= data.hashCode();
    h$ *= 1000003;
    h$ ^= metadata.hashCode();
    h$ *= 1000003;
    h$ ^= customEmbeddingData.hashCode();
    return h$;
  }

  @Override
  public SemanticDataEntry.Builder<T> toBuilder() {
    return new AutoValue_SemanticDataEntry.Builder<T>(this);
  }

  public static final class Builder<T> extends SemanticDataEntry.Builder<T> {
    private T data;
    private ImmutableMap<String, Object> metadata;
    /**
     * Starts as empty, so an entry built without custom embedding data still holds a non-null
     * Optional, which equals and hashCode call directly.
     */
    private Optional<T> customEmbeddingData = Optional.empty();
    private ImmutableMap.Builder<String, Object> metadataBuilder$;
    public Builder() {
    }
    public Builder(SemanticDataEntry<T> source) {
      this.data = source.getData();
      this.metadata = source.getMetadata();
      this.customEmbeddingData = source.getCustomEmbeddingData();
    }
    @Override
    public SemanticDataEntry.Builder<T> setData(T data) {
      if (data == null) {
        throw new NullPointerException("Null data");
      }
      this.data = data;
      return this;
    }
    @Override
    public ImmutableMap.Builder<String, Object> metadataBuilder() {
      // The first call moves any map given to setMetadata, or copied from a source entry, into a
      // new map builder and clears metadata. Later puts therefore extend those entries, and build
      // reads only from the builder.
      if (metadataBuilder$ == null) {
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
    public SemanticDataEntry.Builder<T> setMetadata(Map<String, Object> metadata) {
      // This is rejected once the map builder exists, because build would ignore a map set here.
      if (metadataBuilder$ != null) {
        throw new IllegalStateException("Cannot set metadata after calling metadataBuilder()");
      }
      this.metadata = ImmutableMap.copyOf(metadata);
      return this;
    }
    @Override
    public SemanticDataEntry.Builder<T> setCustomEmbeddingData(T customEmbeddingData) {
      // Optional.of throws NullPointerException for a null value, so this overload also refuses
      // null. To clear the value, pass Optional.empty() to the other overload.
      this.customEmbeddingData = Optional.of(customEmbeddingData);
      return this;
    }
    @Override
    public SemanticDataEntry.Builder<T> setCustomEmbeddingData(Optional<T> customEmbeddingData) {
      if (customEmbeddingData == null) {
        throw new NullPointerException("Null customEmbeddingData");
      }
      this.customEmbeddingData = customEmbeddingData;
      return this;
    }
    @Override
    public SemanticDataEntry<T> build() {
      if (metadataBuilder$ != null) {
        // Throws IllegalArgumentException when the same key was put twice through the map builder.
        metadata = metadataBuilder$.buildOrThrow();
      } else if (metadata == null) {
        metadata = ImmutableMap.of();
      }
      // Data is the only property without a default, so a builder on which setData was never
      // called fails here with "Missing required properties: data".
      if (this.data == null) {
        String missing = " data";
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SemanticDataEntry<T>(
          this.data,
          this.metadata,
          this.customEmbeddingData);
    }
  }

}
