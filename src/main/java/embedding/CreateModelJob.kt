package embedding

import util.ChannelResults
import util.ModelFactory
import model.ModelConfig

internal suspend fun CreateModelJob(modelName: String, maxSequenceLength: Long, inputIds: List<Long>?, options: RuntimeOptions?, threadCount: Long?, useGpu: Boolean?, owner: EmbeddingPlugin, reply: ReplyWrapper) {
  try {
    val config = ModelConfig(
      name = modelName,
      maxSequenceLength = maxSequenceLength.toInt(),
      inputIds = inputIds?.map { it.toInt() },
      options = options,
      threadCount = threadCount?.toInt(),
      useGpu = useGpu
    )
    // The new model is built and loaded outside the lock. If create or load throws, the current
    // model and session stay in place.
    val newModel = ModelFactory.create(owner.engine, modelName).apply { load(config) }
    // The old session is closed before its model, and the new model is published only after it has
    // loaded.
    synchronized(owner.lock) {
      owner.session?.close(); owner.session = null
      owner.model?.close()
      owner.model = newModel
    }
    reply.channelReply.reply(ChannelResults.success(null))
  } catch (e: Exception) {
    reply.channelReply.reply(ChannelResults.error(e))
  }
}
