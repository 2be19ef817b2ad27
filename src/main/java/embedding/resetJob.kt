/*
 * Empties the store by deleting every row of entries and then clearing the cache, replying null;
 * the file and the open store stay.
 */
package embedding

import util.ChannelResults

internal suspend fun resetJob(owner: EmbeddingPlugin, reply: ReplyWrapper) {
  val channelReply = reply.channelReply
  try {
    val store = owner.openStore()
    store.database!!.delete("entries", null, null)
    store.cache!!.clear()
    channelReply.reply(ChannelResults.success(null))
  } catch (e: Exception) {
    channelReply.reply(ChannelResults.error(e))
  }
}
