package embedding

import util.ChannelResults

/** Stops the session's turn: its input is dropped, the session stays open. */
internal suspend fun stopJob(owner: EmbeddingPlugin, reply: ReplyWrapper) {
  try {
    val session = owner.requireSession()
    session.stop()
    reply.channelReply.reply(ChannelResults.success(null))
  } catch (e: Exception) {
    reply.channelReply.reply(ChannelResults.error(e))
  }
}
