/*
 * Tests the vector store jobs by calling ChannelRouter directly with a case number and an argument
 * list, with no messenger involved. From the calls: 19 opens a database file, 16 lists entries, 0
 * searches, 9 deletes, 22 removes, 1 resets and 4 closes. Every test ends by closing the store,
 * which releases its database.
 */
package embedding

import io.flutter.plugin.common.BasicMessageChannel
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The store jobs, each sent through ChannelRouter by its case number (23 = save, ChannelRouter's else branch). */
@RunWith(RobolectricTestRunner::class)
class VectorStoreTest {
  /**
   * No engine is attached here, so the plugin is given the Robolectric application as its context
   * directly.
   */
  private val plugin = EmbeddingPlugin().apply { context = RuntimeEnvironment.getApplication() }

  private fun call(case: Int, vararg args: Any?): List<Any?> {
    val latch = CountDownLatch(1)
    var result: List<Any?>? = null
    // A fresh ChannelRouter is built for each call from the plugin and the case number, and its
    // reply is awaited through a latch for up to ten seconds.
    ChannelRouter(plugin, case).onMessage(args.toList(), BasicMessageChannel.Reply { result = it as List<Any?>; latch.countDown() })
    assertTrue("no reply from case $case", latch.await(10, TimeUnit.SECONDS))
    return result!!
  }

  private fun ok(case: Int, vararg args: Any?): Any? = call(case, *args).also { assertEquals(it.toString(), 1, it.size) }[0]

  private fun open(path: String = "store.db") = assertNull(ok(19, path))

  /**
   * Each saved entry gets the metadata m-<id>, which the listing checks expect back.
   */
  private fun save(id: String, text: String, vararg vector: Double) = assertNull(ok(23, id, text, vector.toList(), "m-$id"))

  private fun list() = ok(16) as List<Map<String, Any?>>

  private fun ids() = list().map { it["id"] }

  @After
  fun close() {
    ok(4)
  }

  @Test
  fun openLoadsTheFileAndClosesTheStoreItReplaces() {
    open("one.db")
    save("a", "first", 1.0, 2.0)
    val first = plugin.store!!.database!!
    open("two.db")
    // Opening a second file closes the database of the store it replaces, and the new file starts
    // empty.
    assertFalse(first.isOpen)
    assertEquals(emptyList<Any>(), list())
    open("one.db")
    // Reopening one.db shows that the saved entry was kept in the file.
    assertEquals(listOf(mapOf("id" to "a", "text" to "first", "metadata" to "m-a")), list())
  }

  @Test
  fun storeJobsBeforeOpenAndAfterCloseNameOpenJob() {
    // Each store job is first tried before any open, and its error must mention openJob.
    val calls = listOf(0 to listOf(listOf(1.0), 3L, 0.5), 1 to listOf(), 9 to listOf("a"), 16 to listOf(),
      22 to listOf("a"), 23 to listOf("a", "t", listOf(1.0), null))
    for ((case, args) in calls) {
      val reply = call(case, *args.toTypedArray())
      assertEquals("IllegalStateException", reply[0])
      assertTrue(reply[1].toString(), reply[1].toString().contains("openJob"))
    }
    open()
    val database = plugin.store!!.database!!
    ok(4)
    assertNull(plugin.store)
    assertFalse(database.isOpen)
    assertEquals("IllegalStateException", call(16)[0])
  }

  @Test
  fun saveWithTheSameIdReplacesTheEntry() {
    open()
    save("a", "old", 1.0)
    save("b", "other", 1.0)
    save("a", "new", 2.0)
    open()
    // After a second save with id a, the entry is listed after b and carries the new text.
    assertEquals(listOf("b", "a"), ids())
    assertEquals("new", list()[1]["text"])
  }

  @Test
  fun searchKeepsEntriesAtThresholdBestFirstUpToLimit() {
    open()
    save("a", "x", 1.0, 0.0)
    save("b", "xy", 1.0, 1.0)
    save("c", "y", 0.0, 1.0)
    save("d", "z", 0.0, 0.0)
    // Cosine similarity to (2, 1): b scores 3/√10, about 0.949, a scores 2/√5, about 0.894, and c
    // scores 1/√5, about 0.447, below the 0.7 threshold. d, the zero vector, does not appear, and
    // results come best first.
    val found = ok(0, listOf(2.0, 1.0), 5L, 0.7) as List<Map<String, Any?>>
    assertEquals(listOf("b", "a"), found.map { it["id"] })
    assertEquals(3 / Math.sqrt(10.0), found[0]["similarity"] as Double, 1e-9)
    assertEquals(2 / Math.sqrt(5.0), found[1]["similarity"] as Double, 1e-9)
    // Apart from the added similarity, a result carries the same fields as a listed entry.
    assertEquals(mapOf("id" to "a", "text" to "x", "metadata" to "m-a"), found[1] - "similarity")
    // A limit of one keeps only the best match.
    assertEquals(listOf("b"), (ok(0, listOf(2.0, 1.0), 1L, 0.7) as List<Map<String, Any?>>).map { it["id"] })
    assertEquals("IllegalArgumentException", call(0, listOf(1.0), 5L, 0.0)[0])
  }

  @Test
  fun deleteRepliesWhetherARowWentAndRemoveRepliesTheEntry() {
    open()
    save("a", "x", 1.0)
    save("b", "y", 1.0)
    // Delete replies true only when a row was removed, so the second try gives false.
    assertEquals(true, ok(9, "a"))
    assertEquals(false, ok(9, "a"))
    // Remove replies with the removed entry as a map, and null once the entry is gone.
    assertEquals(mapOf("id" to "b", "text" to "y", "metadata" to "m-b"), ok(22, "b"))
    assertNull(ok(22, "b"))
    open()
    assertEquals(emptyList<Any>(), ids())
  }

  @Test
  fun resetEmptiesTheStoreAndItsFile() {
    open()
    save("a", "x", 1.0)
    save("b", "y", 1.0)
    // Reset replies null, and reopening the file shows that it was emptied as well.
    assertNull(ok(1))
    assertEquals(emptyList<Any>(), ids())
    open()
    assertEquals(emptyList<Any>(), ids())
  }
}
