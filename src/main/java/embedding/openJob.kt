package embedding

import util.ChannelResults

internal suspend fun openJob(owner: EmbeddingPlugin, path: String, reply: ReplyWrapper) {
  val channelReply = reply.channelReply
  try {
    // The file is opened (and its table created) and read into the cache before the store is published.
    // A store already open is closed after the new one took its place, as case 4 closes it.
    val helper = VectorStoreHelper(owner.context, path)
    val database = helper.writableDatabase
    val cache = LinkedHashMap<String, StoreEntry>()
    database.rawQuery("SELECT id, text, vector, metadata FROM entries ORDER BY rowid", null).use { rows ->
      while (rows.moveToNext()) {
        cache[rows.getString(0)] = StoreEntry(rows.getString(0), rows.getString(1), decodeVector(rows.getBlob(2)), rows.getString(3))
      }
    }
    val old = owner.store
    owner.store = VectorStore(database, helper, cache)
    old?.let { it.database?.close(); it.helper?.close() }
    channelReply.reply(ChannelResults.success(null))
  } catch (e: Exception) {
    channelReply.reply(ChannelResults.error(e))
  }
}
