/*
 * Embeds each text in order with the plugin's embedder and replies with the results. A missing
 * embedder, or any embed call that fails, sends an error reply instead.
 */
package embedding

import util.ChannelResults

internal suspend fun EmbedTextsJob(owner: EmbeddingPlugin, texts: List<String>, reply: ReplyWrapper) {
  val channelReply = reply.channelReply
  try {
    if (owner.embedder == null) {
      throw IllegalStateException("Embedding model not initialized. Call createEmbeddingModel first.")
    }
    val embeddings = texts.map { owner.embedder!!.embed(it) }
    channelReply.reply(ChannelResults.success(embeddings))
  } catch (e: Exception) {
    channelReply.reply(ChannelResults.error(e))
  }
}
