/*
 * Drives EmbeddingPlugin through a fake BinaryMessenger whose handlers live in an in-memory map,
 * so each call goes straight to the handler the plugin registered for embedding.<name>. Before
 * each test the plugin is attached with the Robolectric application, and a small model file is
 * written into its files directory. A call sends its arguments as a list and waits for the reply
 * list. A one-element reply is a success value, while a failure comes back with the exception's
 * simple class name first and a message second. The tests cover the order jobs need (model first,
 * then a session or an embedder), file errors, and what closing each part releases.
 */
package embedding

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmbeddingPluginTest {
  private val handlers = HashMap<String, BinaryMessenger.BinaryMessageHandler>()
  private val messenger = object : BinaryMessenger {
    // A null handler unregisters the channel, which is what lets the detach test find the map
    // empty.
    override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
      if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    override fun send(channel: String, message: Any?, callback: BinaryMessenger.BinaryReply?) {
      // getValue throws when no handler is registered, so a call to an unknown channel fails the
      // test at once instead of waiting out the latch.
      handlers.getValue(channel).onMessage(message, callback)
    }
  }
  private val plugin = EmbeddingPlugin()
  private lateinit var dir: File
  private lateinit var binding: FlutterPluginBinding

  @Before
  fun attach() {
    val app = RuntimeEnvironment.getApplication()
    dir = app.filesDir
    binding = FlutterPluginBinding(app, messenger)
    plugin.onAttachedToEngine(binding)
    file("llm.model", "weights")
  }

  private fun file(name: String, text: String) = File(dir, name).writeText(text)

  private fun call(name: String, vararg args: Any?): List<Any?> {
    val latch = CountDownLatch(1)
    var result: List<Any?>? = null
    // The reply may arrive on another thread, so the latch makes the test wait up to ten seconds
    // before it reads the result.
    messenger.send("embedding.$name", args.toList()) { result = it as List<Any?>; latch.countDown() }
    assertTrue("no reply from $name", latch.await(10, TimeUnit.SECONDS))
    return result!!
  }

  /**
   * Demanding exactly one element tells a success apart from the two-part error shape.
   */
  private fun ok(name: String, vararg args: Any?): Any? = call(name, *args).also { assertEquals(1, it.size) }[0]

  private fun model() = ok("createModel", 64L, "llm.model", null, null, 2L, false)

  private fun session(topK: Long) = ok("createSession", 0.0, 7L, topK, null, null, null, null)

  @Test
  fun attachRegistersEveryCaseAndDetachClearsThem() {
    // The plugin registers 24 channels on attach, one for each name in CHANNELS.
    assertEquals(24, handlers.size)
    assertEquals(EmbeddingPlugin.CHANNELS.map { "embedding.$it" }.toSet(), handlers.keys)
    plugin.onDetachedFromEngine(binding)
    assertTrue(handlers.isEmpty())
  }

  @Test
  fun jobsNeedingAnUnsetFieldNameWhatToCallFirst() {
    // Each key names the job that must come first. Every job listed under it is called with that
    // job not yet run and must fail with a message ending in Call <key> first.
    val needs = mapOf<String, List<Pair<String, Array<Any?>>>>(
      "createModel" to listOf("countTokens" to arrayOf(listOf("a")), "loadModel" to arrayOf(), "getInfo" to arrayOf(),
        "createSession" to arrayOf(0.0, 1L, 1L, null, null, null, null)),
      "createSession" to listOf("warmup" to arrayOf(), "stop" to arrayOf(), "readFile" to arrayOf("f"),
        "writeBytes" to arrayOf(byteArrayOf(1)), "loadBytes" to arrayOf(byteArrayOf(1))),
      "createEmbeddingModel" to listOf("embedTexts" to arrayOf(listOf("a")), "closeEmbeddingModel" to arrayOf())
    )
    for ((first, jobs) in needs) for ((name, args) in jobs) {
      val reply = call(name, *args)
      assertEquals(name, "IllegalStateException", reply[0])
      assertTrue(name, (reply[1] as String).endsWith("Call $first first."))
    }
  }

  @Test
  fun createModelRefusesMissingFileAndKeepsLoadedModel() {
    model()
    // A failed createModel for a missing file leaves the earlier model loaded, so getInfo still
    // reports llm.model.
    assertEquals("FileNotFoundException", call("createModel", 64L, "none.model", null, null, null, null)[0])
    assertEquals("llm.model", (ok("getInfo") as Map<*, *>)["name"])
  }

  @Test
  fun countTokensCountsWordsAndMarks() {
    model()
    // Hello, big world counts as four tokens, three words plus the comma, and the empty string
    // counts as zero.
    assertEquals(listOf(4L, 0L), ok("countTokens", listOf("Hello, big world", "")))
  }

  @Test
  fun sessionAnswersFromItsInput() {
    model()
    session(2)
    file("in.txt", "c b")
    assertEquals(3L, ok("writeBytes", "b a b".toByteArray()))
    // readFile adds to the input already written: in.txt brings two tokens to the three from
    // writeBytes, which gives five.
    assertEquals(5L, ok("readFile", "in.txt"))
    assertEquals("FileNotFoundException", call("readFile", "gone.txt")[0])
    // With topK 2, warmup answers with the two most frequent tokens: b occurs three times, and a
    // is given before c, which also occurs once.
    assertEquals("b a", ok("warmup"))
    // loadBytes replaces the input rather than adding to it; if it added, b's three occurrences
    // would still lead instead of y's two.
    assertEquals(3L, ok("loadBytes", "x y y".toByteArray()))
    assertEquals("y x", ok("warmup"))
    // stop replies null and clears the input, so the next warmup has nothing to answer with and
    // returns the empty string.
    assertEquals(null, ok("stop"))
    assertEquals("", ok("warmup"))
  }

  @Test
  fun createSessionReplacesOlderSessionAndTopPCutsAnswer() {
    model()
    session(5)
    ok("writeBytes", "a a a b c".toByteArray())
    // The second createSession replaces the first and passes 0.5 in the fourth slot. The earlier
    // input does not carry over, since getInfo later counts five tokens, not ten.
    ok("createSession", 0.0, 7L, 5L, 0.5, null, true, null)
    ok("writeBytes", "a a a b c".toByteArray())
    // With 0.5 in the fourth slot, a already holds three of the five tokens, more than half, so
    // the answer stops at a.
    assertEquals("a", ok("warmup"))
    assertEquals(5L, ((ok("getInfo") as Map<*, *>)["session"] as Map<*, *>)["inputTokens"])
    // A missing file named in the fifth slot makes createSession fail with FileNotFoundException.
    assertEquals("FileNotFoundException", call("createSession", 0.0, 7L, 5L, null, "no.lora", null, null)[0])
  }

  @Test
  fun loadModelRereadsFileAndClosesSession() {
    model()
    session(1)
    file("llm.model", "bigger weights")
    assertEquals(null, ok("loadModel"))
    val info = ok("getInfo") as Map<*, *>
    // 14 is the length of the rewritten text, so loadModel reads the file again; the session is
    // gone after the reload.
    assertEquals(14L, info["sizeBytes"])
    assertEquals(null, info["session"])
    File(dir, "llm.model").delete()
    // Once the file is deleted the reload fails, yet counting tokens still works, so a failed
    // loadModel keeps the model already in memory.
    assertEquals("FileNotFoundException", call("loadModel")[0])
    assertEquals(listOf(1L), ok("countTokens", listOf("still")))
  }

  @Test
  fun closeSessionKeepsModelAndCloseModelDropsBoth() {
    model()
    session(1)
    ok("closeSession")
    // After closeSession the model remains, so only session jobs fail.
    assertEquals("IllegalStateException", call("warmup")[0])
    assertEquals(listOf(1L), ok("countTokens", listOf("kept")))
    session(1)
    // closeModel also drops the session created after it, so both session and model jobs fail.
    ok("closeModel")
    assertEquals("IllegalStateException", call("warmup")[0])
    assertEquals("IllegalStateException", call("countTokens", listOf("gone"))[0])
  }

  @Test
  fun embedderIsMadeFromItsFilesAndCloseReleasesIt() {
    file("embed.model", "e")
    // The tokenizer file does not exist yet, so creation fails even though the embedding file is
    // present.
    assertEquals("FileNotFoundException", call("createEmbeddingModel", "embed.model", "tok.model", null)[0])
    file("tok.model", "t")
    ok("createEmbeddingModel", "embed.model", "tok.model", RuntimeOptions(16))
    // The created embedder records the plugin as its owner, and closeEmbeddingModel clears that
    // link.
    val owned = plugin.embedder!!
    assertTrue(owned.owner === plugin)
    val v = ok("embedTexts", listOf("cats purr softly", "stocks fell")) as List<List<Double>>
    // Each vector has 16 entries, the value given to RuntimeOptions, and different texts give
    // different vectors.
    assertEquals(listOf(16, 16), v.map { it.size })
    assertNotEquals(v[0], v[1])
    ok("closeEmbeddingModel")
    assertEquals(null, owned.owner)
    assertEquals("IllegalStateException", call("embedTexts", listOf("a"))[0])
    ok("createEmbeddingModel", "embed.model", "tok.model", null)
    // dropEmbeddingModel also leaves the plugin without an embedder, so embedTexts fails
    // afterwards.
    ok("dropEmbeddingModel")
    assertEquals("IllegalStateException", call("embedTexts", listOf("a"))[0])
  }
}
