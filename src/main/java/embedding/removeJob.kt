package embedding

import util.ChannelResults

/** Takes the entry out of the store and replies it (id, text, metadata), or null when there was none. */
internal suspend fun removeJob(owner: EmbeddingPlugin, id: String, reply: ReplyWrapper) {
  val channelReply = reply.channelReply
  try {
    val store = owner.openStore()
    store.database!!.delete("entries", "id = ?", arrayOf(id))
    channelReply.reply(ChannelResults.success(store.cache!!.remove(id)?.toMap()))
  } catch (e: Exception) {
    channelReply.reply(ChannelResults.error(e))
  }
}
