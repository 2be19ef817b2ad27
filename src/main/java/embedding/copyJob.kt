package embedding

import util.ChannelResults

/** Creates `embedder` from the model file `source` and the tokenizer file `target`; an older one is closed. */
internal suspend fun copyJob(owner: EmbeddingPlugin, options: RuntimeOptions?, source: String, target: String, reply: ReplyWrapper) {
  try {
    val engine = checkNotNull(owner.engine) { "Plugin not attached to an engine." }
    val embedder = TextEmbedder(engine.openEmbedder(source, target, (options?.dimensions ?: 64L).toInt()), owner)
    val old = owner.embedder
    owner.embedder = embedder
    old?.owner = null
    old?.close()
    reply.channelReply.reply(ChannelResults.success(null))
  } catch (e: Exception) {
    reply.channelReply.reply(ChannelResults.error(e))
  }
}
