package embedding

import util.ChannelResults

/** Replaces the session's input with the bytes, as UTF-8 text; replies the input's size in tokens. */
internal suspend fun loadBytesJob(owner: EmbeddingPlugin, bytes: ByteArray, reply: ReplyWrapper) {
  try {
    val session = owner.requireSession()
    session.setText(String(bytes, Charsets.UTF_8))
    reply.channelReply.reply(ChannelResults.success(session.inputTokens().toLong()))
  } catch (e: Exception) {
    reply.channelReply.reply(ChannelResults.error(e))
  }
}
