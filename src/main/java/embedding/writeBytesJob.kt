package embedding

import util.ChannelResults

/** Adds the bytes, as UTF-8 text, to the session's input; replies the input's size in tokens. */
internal suspend fun writeBytesJob(owner: EmbeddingPlugin, bytes: ByteArray, reply: ReplyWrapper) {
  try {
    val session = owner.requireSession()
    session.addText(String(bytes, Charsets.UTF_8))
    reply.channelReply.reply(ChannelResults.success(session.inputTokens().toLong()))
  } catch (e: Exception) {
    reply.channelReply.reply(ChannelResults.error(e))
  }
}
