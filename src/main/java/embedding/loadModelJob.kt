package embedding

import util.ChannelResults

/** Loads the model again from its file; the session, opened on the old load, is closed first. */
internal suspend fun loadModelJob(owner: EmbeddingPlugin, reply: ReplyWrapper) {
  try {
    val model = owner.requireModel()
    synchronized(owner.lock) {
      owner.session?.close(); owner.session = null
      model.load(model.config!!)
    }
    reply.channelReply.reply(ChannelResults.success(null))
  } catch (e: Exception) {
    reply.channelReply.reply(ChannelResults.error(e))
  }
}
