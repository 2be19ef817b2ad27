package embedding

import util.ChannelResults

/** The token count of each text, from the loaded model. */
internal suspend fun countTokensJob(owner: EmbeddingPlugin, texts: List<String>, reply: ReplyWrapper) {
  try {
    val model = owner.requireModel()
    reply.channelReply.reply(ChannelResults.success(texts.map { model.countTokens(it).toLong() }))
  } catch (e: Exception) {
    reply.channelReply.reply(ChannelResults.error(e))
  }
}
