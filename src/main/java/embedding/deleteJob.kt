/*
 * Removes the id from both the database and the cache; an unknown id replies false.
 */
package embedding

import util.ChannelResults

/** Deletes the entry's row, replying whether there was one. */
internal suspend fun deleteJob(owner: EmbeddingPlugin, id: String, reply: ReplyWrapper) {
  val channelReply = reply.channelReply
  try {
    val store = owner.openStore()
    val deleted = store.database!!.delete("entries", "id = ?", arrayOf(id)) > 0
    // The cache is touched only after the delete succeeded, so a failing delete leaves both
    // unchanged.
    store.cache!!.remove(id)
    channelReply.reply(ChannelResults.success(deleted))
  } catch (e: Exception) {
    channelReply.reply(ChannelResults.error(e))
  }
}
