package embedding

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.nio.ByteBuffer

/** The plugin's open vector store (`EmbeddingPlugin.store`): its database, the helper that opened it, and
 * the stored entries in memory by id, in the order they were saved. */
internal class VectorStore(var database: SQLiteDatabase?, var helper: VectorStoreHelper?, var cache: MutableMap<String, StoreEntry>?)

internal class StoreEntry(val id: String, val text: String, val vector: List<Double>, val metadata: String?) {
  fun toMap(): MutableMap<String, Any?> = mutableMapOf("id" to id, "text" to text, "metadata" to metadata)
}

/** The store's SQLite file at path (an absolute path, or a name in the app's database folder). */
internal class VectorStoreHelper(context: Context?, path: String) : SQLiteOpenHelper(context, path, null, 1) {
  override fun onCreate(db: SQLiteDatabase) {
    db.execSQL("CREATE TABLE entries (id TEXT PRIMARY KEY, text TEXT, vector BLOB, metadata TEXT)")
  }

  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}

/** The open store, or the error that names the job to call first. */
internal fun EmbeddingPlugin.openStore(): VectorStore =
  store ?: throw IllegalStateException("Vector store not open. Call openJob (channel openStore) first.")

internal fun encodeVector(vector: List<Double>): ByteArray =
  ByteBuffer.allocate(vector.size * 8).apply { vector.forEach { putDouble(it) } }.array()

internal fun decodeVector(bytes: ByteArray): List<Double> =
  ByteBuffer.wrap(bytes).asDoubleBuffer().let { buffer -> List(buffer.remaining()) { buffer.get(it) } }
