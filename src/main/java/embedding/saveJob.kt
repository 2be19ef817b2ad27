/*
 * Writes or replaces the entry's row, with its vector packed as 8-byte doubles, then puts it in
 * the cache and replies null.
 */
package embedding

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import util.ChannelResults

internal suspend fun saveJob(owner: EmbeddingPlugin, id: String, text: String, vector: List<Double>, metadata: String?, reply: ReplyWrapper) {
  val channelReply = reply.channelReply
  try {
    val store = owner.openStore()
    val values = ContentValues().apply {
      put("id", id); put("text", text); put("vector", encodeVector(vector)); put("metadata", metadata)
    }
    // The same id again replaces the stored entry, which then counts as saved last.
    store.database!!.insertWithOnConflict("entries", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    // Removing first moves a re-saved id to the end of the insertion-ordered cache; a plain put
    // would keep its old place.
    store.cache!!.remove(id)
    store.cache!![id] = StoreEntry(id, text, vector, metadata)
    channelReply.reply(ChannelResults.success(null))
  } catch (e: Exception) {
    channelReply.reply(ChannelResults.error(e))
  }
}
