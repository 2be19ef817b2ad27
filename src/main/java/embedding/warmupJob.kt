package embedding

import util.ChannelResults

/** Runs the session over its input and replies its answer; the input is kept. */
internal suspend fun warmupJob(owner: EmbeddingPlugin, reply: ReplyWrapper) {
  try {
    val session = owner.requireSession()
    reply.channelReply.reply(ChannelResults.success(session.answer()))
  } catch (e: Exception) {
    reply.channelReply.reply(ChannelResults.error(e))
  }
}
