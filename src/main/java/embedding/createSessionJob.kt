package embedding

import util.ChannelResults

/** Opens `session` on the loaded model; an older session is closed under the lock. */
internal suspend fun createSessionJob(owner: EmbeddingPlugin, reply: ReplyWrapper, temperature: Double, randomSeed: Long, topK: Long, topP: Double?, loraPath: String?, enableVision: Boolean?, enableAudio: Boolean?) {
  try {
    val model = owner.requireModel()
    val session = model.openSession(temperature, randomSeed, topK, topP, loraPath, enableVision ?: false, enableAudio ?: false)
    synchronized(owner.lock) {
      owner.session?.close()
      owner.session = session
    }
    reply.channelReply.reply(ChannelResults.success(null))
  } catch (e: Exception) {
    reply.channelReply.reply(ChannelResults.error(e))
  }
}
