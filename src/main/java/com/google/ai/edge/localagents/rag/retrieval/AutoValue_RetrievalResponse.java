/*
 * Holds an immutable list of retrieved entities, together with a builder that assembles it. The
 * list may be set whole through setEntities or grown through entitiesBuilder, for example by
 * addEntity. Build uses the list builder when one exists, otherwise the list that was set, or an
 * empty list when neither was used. As a result, no property has to be set before build.
 */
package com.google.ai.edge.localagents.rag.retrieval;

import com.google.common.collect.ImmutableList;

final class AutoValue_RetrievalResponse<T> extends RetrievalResponse<T> {

  private final ImmutableList<RetrievalEntity<T>> entities;

  private AutoValue_RetrievalResponse(
      ImmutableList<RetrievalEntity<T>> entities) {
    this.entities = entities;
  }

  @Override
  public ImmutableList<RetrievalEntity<T>> getEntities() {
    return entities;
  }

  @Override
  public String toString() {
    return "RetrievalResponse{"
        + "entities=" + entities
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RetrievalResponse) {
      RetrievalResponse<?> that = (RetrievalResponse<?>) o;
      return this.entities.equals(that.getEntities());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= entities.hashCode();
    return h$;
  }

  @Override
  public RetrievalResponse.Builder<T> toBuilder() {
    return new AutoValue_RetrievalResponse.Builder<T>(this);
  }

  public static final class Builder<T> extends RetrievalResponse.Builder<T> {
    private ImmutableList<RetrievalEntity<T>> entities;
    /**
     * Once this builder exists it owns the pending list: entities is cleared and build reads only
     * from this builder.
     */
    private ImmutableList.Builder<RetrievalEntity<T>> entitiesBuilder$;
    public Builder() {
    }
    public Builder(RetrievalResponse<T> source) {
      this.entities = source.getEntities();
    }
    @Override
    public ImmutableList.Builder<RetrievalEntity<T>> entitiesBuilder() {
      if (entitiesBuilder$ == null) {
        if (entities == null) {
          entitiesBuilder$ = ImmutableList.builder();
        } else {
          entitiesBuilder$ = ImmutableList.builder();
          entitiesBuilder$.addAll(entities);
          entities = null;
        }
      }
      return entitiesBuilder$;
    }
    @Override
    public RetrievalResponse.Builder<T> setEntities(ImmutableList<RetrievalEntity<T>> entities) {
      // The null check runs first, so a null list fails with NullPointerException even after
      // entitiesBuilder() has been called.
      if (entities == null) {
        throw new NullPointerException("Null entities");
      }
      // This is rejected because build reads only the list builder and would ignore a list set
      // here.
      if (entitiesBuilder$ != null) {
        throw new IllegalStateException("Cannot set entities after calling entitiesBuilder()");
      }
      this.entities = entities;
      return this;
    }
    @Override
    public RetrievalResponse<T> build() {
      if (entitiesBuilder$ != null) {
        entities = entitiesBuilder$.build();
      } else if (entities == null) {
        entities = ImmutableList.of();
      }
      return new AutoValue_RetrievalResponse<T>(
          this.entities);
    }
  }

}
