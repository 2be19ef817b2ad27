/*
 * Builds an insertion-ordered map of the model's name, file size and config, adds a nested
 * "session" map only while a session is open, and replies it.
 */
package embedding

import util.ChannelResults

/** The loaded model's settings and file size, and the open session's settings and input size. */
internal suspend fun getInfoJob(owner: EmbeddingPlugin, reply: ReplyWrapper) {
  try {
    val model = owner.requireModel()
    // config is set by LanguageModel.load, so a model never loaded throws here and the reply is
    // that error.
    val config = model.config!!
    // threadCount stays null when the config has none; Int values become Long.
    val info = linkedMapOf<String, Any?>(
      "name" to model.name,
      "sizeBytes" to model.runtime.sizeBytes,
      "maxSequenceLength" to config.maxSequenceLength.toLong(),
      "threadCount" to config.threadCount?.toLong(),
      "useGpu" to config.useGpu
    )
    owner.session?.let { s ->
      info["session"] = linkedMapOf("temperature" to s.temperature, "randomSeed" to s.randomSeed, "topK" to s.topK.toLong(),
        "topP" to s.topP, "vision" to s.vision, "audio" to s.audio, "inputTokens" to s.inputTokens().toLong())
    }
    reply.channelReply.reply(ChannelResults.success(info))
  } catch (e: Exception) {
    reply.channelReply.reply(ChannelResults.error(e))
  }
}
