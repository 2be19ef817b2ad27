package model

import embedding.RuntimeOptions

/** What CreateModelJob loads: `name` is the model file's path (relative ones are under the app's files directory). */
data class ModelConfig(
  val name: String,
  val maxSequenceLength: Int,
  val inputIds: List<Int>?,
  val options: RuntimeOptions?,
  val threadCount: Int?,
  val useGpu: Boolean?
)
