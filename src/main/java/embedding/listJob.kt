/*
 * Replies the cached entries as maps of id, text and metadata, in saved order; vectors are left
 * out.
 */
package embedding

import util.ChannelResults

internal suspend fun listJob(owner: EmbeddingPlugin, reply: ReplyWrapper) {
  val channelReply = reply.channelReply
  try {
    channelReply.reply(ChannelResults.success(owner.openStore().cache!!.values.map { it.toMap() }))
  } catch (e: Exception) {
    channelReply.reply(ChannelResults.error(e))
  }
}
