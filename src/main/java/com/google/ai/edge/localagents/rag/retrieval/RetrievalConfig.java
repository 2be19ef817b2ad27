package com.google.ai.edge.localagents.rag.retrieval;

import com.google.auto.value.AutoValue;

/**
 * Configuration of a retrieval: how many entities to return, the lowest similarity score that
 * counts as a match, and the task the query is embedded for.
 */
@AutoValue
public abstract class RetrievalConfig {

  /** The task a retrieval embeds its query for; the same kinds as EmbedText.TaskType. */
  public enum TaskType {
    TASK_TYPE_UNSPECIFIED,
    RETRIEVAL_QUERY,
    RETRIEVAL_DOCUMENT,
    SEMANTIC_SIMILARITY,
    CLASSIFICATION,
    CLUSTERING,
    QUESTION_ANSWERING,
    FACT_VERIFICATION,
    CODE_RETRIEVAL,
  }

  /** Returns the maximum number of entities to retrieve. */
  public abstract int getTopK();

  /** Returns the lowest similarity score an entity needs to be retrieved. */
  public abstract float getMinSimilarityScore();

  /** Returns the task the query is embedded for. */
  public abstract TaskType getTask();

  /** Converts this RetrievalConfig to a builder. */
  public abstract Builder toBuilder();

  /** Creates a {@link RetrievalConfig} with the given settings. */
  public static RetrievalConfig create(int topK, float minSimilarityScore, TaskType task) {
    return builder().setTopK(topK).setMinSimilarityScore(minSimilarityScore).setTask(task).build();
  }

  /** Creates a new builder for a {@link RetrievalConfig}; every field must be set. */
  public static Builder builder() {
    return new AutoValue_RetrievalConfig.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    /** Sets the maximum number of entities to retrieve. */
    public abstract Builder setTopK(int topK);

    /** Sets the lowest similarity score an entity needs to be retrieved. */
    public abstract Builder setMinSimilarityScore(float minSimilarityScore);

    /** Sets the task the query is embedded for. */
    public abstract Builder setTask(TaskType task);

    /** Builds the immutable {@link RetrievalConfig}. */
    public abstract RetrievalConfig build();
  }
}
