package embedding

import util.ChannelResults

/** Adds the text of the file at path to the session's input; replies the input's size in tokens. */
internal suspend fun readFileJob(owner: EmbeddingPlugin, path: String, reply: ReplyWrapper) {
  try {
    val session = owner.requireSession()
    session.addFile(path)
    reply.channelReply.reply(ChannelResults.success(session.inputTokens().toLong()))
  } catch (e: Exception) {
    reply.channelReply.reply(ChannelResults.error(e))
  }
}
