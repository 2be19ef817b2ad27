package embedding

import util.ChannelResults

/** Closes the embedder and lets it go (case 18 only lets it go). */
internal suspend fun closeEmbeddingModelJob(owner: EmbeddingPlugin, reply: ReplyWrapper) {
  try {
    val embedder = owner.embedder ?: throw IllegalStateException("Embedding model not initialized. Call createEmbeddingModel first.")
    embedder.close()
    embedder.owner = null
    owner.embedder = null
    reply.channelReply.reply(ChannelResults.success(null))
  } catch (e: Exception) {
    reply.channelReply.reply(ChannelResults.error(e))
  }
}
