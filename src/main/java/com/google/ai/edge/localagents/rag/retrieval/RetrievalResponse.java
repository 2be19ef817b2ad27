package com.google.ai.edge.localagents.rag.retrieval;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.List;

/**
 * Represents the results of a retrieval operation, containing a sequence of retrieved entities.
 *
 * @param <T> The type of data referenced by the retrieved entities.
 */
@AutoValue
public abstract class RetrievalResponse<T> {

  /**
   * Returns a list of {@link RetrievalEntity} objects containing the retrieved data and
   * associated metadata.
   */
  public abstract ImmutableList<RetrievalEntity<T>> getEntities();

  /**
   * Converts this RetrievalResponse to a builder.
   */
  public abstract Builder<T> toBuilder();

  /** Creates a {@link RetrievalResponse} with the given entities. */
  public static <T> RetrievalResponse<T> create(List<RetrievalEntity<T>> entities) {
    // copyOf rejects null elements; an empty list gives an empty response.
    return RetrievalResponse.<T>builder().setEntities(ImmutableList.copyOf(entities)).build();
  }

  /**
   * Creates a new builder for a {@link RetrievalResponse} with an empty list of entities.
   */
  public static <T> Builder<T> builder() {
    // The entity list starts unset and build() turns it into an empty list, so calling build()
    // right away is valid.
    return new AutoValue_RetrievalResponse.Builder<>();
  }

  @AutoValue.Builder
  public abstract static class Builder<T> {
    /**
     * Returns a builder for the underlying entity list.
     */
    public abstract ImmutableList.Builder<RetrievalEntity<T>> entitiesBuilder();

    /**
     * Sets the existing entity list for the response.
     */
    public abstract Builder<T> setEntities(ImmutableList<RetrievalEntity<T>> entities);

    /**
     * Appends a single {@link RetrievalEntity} to the response.
     */
    @CanIgnoreReturnValue
    public Builder<T> addEntity(RetrievalEntity<T> entity) {
      // After the first addEntity, setEntities() throws IllegalStateException. Call setEntities
      // first, then add entities to extend that list.
      entitiesBuilder().add(entity);
      return this;
    }

    /**
     * Builds the immutable {@link RetrievalResponse}.
     */
    public abstract RetrievalResponse<T> build();
  }
}
