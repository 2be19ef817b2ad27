package embedding

import util.ChannelResults

/** Creates `embedder` from the model file `modelPath` and the tokenizer file `tokenizerPath`; an older one is closed. */
internal suspend fun createEmbeddingModelJob(owner: EmbeddingPlugin, options: RuntimeOptions?, modelPath: String, tokenizerPath: String, reply: ReplyWrapper) {
  try {
    val engine = checkNotNull(owner.engine) { "Plugin not attached to an engine." }
    val embedder = TextEmbedder(engine.openEmbedder(modelPath, tokenizerPath, (options?.dimensions ?: 64L).toInt()), owner)
    val old = owner.embedder
    owner.embedder = embedder
    old?.owner = null
    old?.close()
    reply.channelReply.reply(ChannelResults.success(null))
  } catch (e: Exception) {
    reply.channelReply.reply(ChannelResults.error(e))
  }
}
