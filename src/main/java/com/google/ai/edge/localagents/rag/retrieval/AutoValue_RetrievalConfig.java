/*
 * Holds an immutable retrieval setting made of a result count, a minimum similarity score and a
 * task type, together with a builder that assembles it. The builder records the two primitive
 * values in a bit mask. Its build method throws an exception that names each property still unset.
 * toBuilder copies an existing value back into a builder that is already marked fully set.
 */
package com.google.ai.edge.localagents.rag.retrieval;

final class AutoValue_RetrievalConfig extends RetrievalConfig {

  private final int topK;

  private final float minSimilarityScore;

  private final RetrievalConfig.TaskType task;

  private AutoValue_RetrievalConfig(
      int topK,
      float minSimilarityScore,
      RetrievalConfig.TaskType task) {
    this.topK = topK;
    this.minSimilarityScore = minSimilarityScore;
    this.task = task;
  }

  @Override
  public float getMinSimilarityScore() {
    return minSimilarityScore;
  }

  @Override
  public RetrievalConfig.TaskType getTask() {
    return task;
  }

  @Override
  public int getTopK() {
    return topK;
  }

  @Override
  public String toString() {
    return "RetrievalConfig{"
        + "topK=" + topK + ", "
        + "minSimilarityScore=" + minSimilarityScore + ", "
        + "task=" + task
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RetrievalConfig) {
      RetrievalConfig that = (RetrievalConfig) o;
      // Floats are compared by bit pattern, so two NaN scores count as equal while 0.0 and -0.0 do
      // not, which keeps equals consistent with hashCode.
      return this.topK == that.getTopK()
          && Float.floatToIntBits(this.minSimilarityScore) == Float.floatToIntBits(that.getMinSimilarityScore())
          && this.task.equals(that.getTask());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiplies the running value by 1000003 and then XORs in each field's hash, in the same
    // order as the fields that equals compares.
    h$ *= 1000003;
    h$ ^= topK;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(minSimilarityScore);
    h$ *= 1000003;
    h$ ^= task.hashCode();
    return h$;
  }

  @Override
  public RetrievalConfig.Builder toBuilder() {
    return new AutoValue_RetrievalConfig.Builder(this);
  }

  public static final class Builder extends RetrievalConfig.Builder {
    private int topK;
    private float minSimilarityScore;
    private RetrievalConfig.TaskType task;
    /**
     * Bit 1 records topK and bit 2 records minSimilarityScore, because a primitive has no null to
     * show that it was never set; the value 3 means both are set.
     */
    private byte set$0;
    public Builder() {
    }
    public Builder(RetrievalConfig source) {
      this.topK = source.getTopK();
      this.minSimilarityScore = source.getMinSimilarityScore();
      this.task = source.getTask();
      // A source value always has all three properties, so both bits are marked at once.
      set$0 = (byte) 3;
    }
    @Override
    public RetrievalConfig.Builder setTopK(int topK) {
      this.topK = topK;
      set$0 |= (byte) 1;
      return this;
    }
    @Override
    public RetrievalConfig.Builder setMinSimilarityScore(float minSimilarityScore) {
      this.minSimilarityScore = minSimilarityScore;
      set$0 |= (byte) 2;
      return this;
    }
    @Override
    public RetrievalConfig.Builder setTask(RetrievalConfig.TaskType task) {
      // Task has no mask bit, so it is checked for null both here and again in build.
      if (task == null) {
        throw new NullPointerException("Null task");
      }
      this.task = task;
      return this;
    }
    @Override
    public RetrievalConfig build() {
      if (set$0 == 3
          && task != null) {
        return new AutoValue_RetrievalConfig(
            this.topK,
            this.minSimilarityScore,
            this.task);
      }
      // For example, after only setTopK(5) the mask is 1 and task is null, so the message becomes
      // "Missing required properties: minSimilarityScore task".
      StringBuilder missing = new StringBuilder();
      if ((set$0 & 1) == 0) {
        missing.append(" topK");
      }
      if ((set$0 & 2) == 0) {
        missing.append(" minSimilarityScore");
      }
      if (task == null) {
        missing.append(" task");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
  }

}
