/*
 * Ranks the cached entries by cosine similarity to the query vector and keeps those at or above
 * threshold. It replies at most limit of them, best first, each map with "similarity" added.
 */
package embedding

import kotlin.math.sqrt
import util.ChannelResults

internal suspend fun searchSimilarJob(owner: EmbeddingPlugin, vector: List<Double>, limit: Long, threshold: Double, reply: ReplyWrapper) {
  val channelReply = reply.channelReply
  try {
    val store = owner.openStore()
    // A zero vector has no direction: its similarity is NaN and passes no threshold.
    val matches = store.cache!!.values
      .map { it to cosine(vector, it.vector) }
      .filter { it.second >= threshold }
      .sortedByDescending { it.second }
      .take(limit.toInt())
      .map { (entry, similarity) -> entry.toMap().apply { put("similarity", similarity) } }
    channelReply.reply(ChannelResults.success(matches))
  } catch (e: Exception) {
    channelReply.reply(ChannelResults.error(e))
  }
}

private fun cosine(a: List<Double>, b: List<Double>): Double {
  require(a.size == b.size) { "Vector has ${a.size} dimensions, the stored one ${b.size}" }
  var dot = 0.0; var normA = 0.0; var normB = 0.0
  for (i in a.indices) { dot += a[i] * b[i]; normA += a[i] * a[i]; normB += b[i] * b[i] }
  // Example: a=[1,0] and b=[1,1] give dot 1 and squared norms 1 and 2, so 1/sqrt(2) ≈ 0.707.
  return dot / sqrt(normA * normB)
}
