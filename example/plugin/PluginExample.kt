package plugin

import embedding.EmbeddingPlugin
import embedding.RuntimeOptions
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.embedding.engine.dart.DartExecutor
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Plays the Flutter side of the embedding plugin: attaches EmbeddingPlugin to a stand-in messenger,
 * sends each message of a file (one a line: channel name, then the arguments as a JSON array) as
 * Flutter would, waits for its reply and prints it.
 *
 * Arguments: JSON numbers without a point are ints (Long), with one doubles; {"utf8": "text"} is a
 * byte array of that text; any other object is a RuntimeOptions ({"dimensions": n}); the string "$N"
 * is the value that message N (1-based, comments and blank lines not counted) replied, "$N.K" its
 * element K. Model files are made in the app's files directory, where relative paths point.
 * Run: mvn test -Dtest=PluginExample -Dsurefire.failIfNoSpecifiedTests=false [-Dmessages=FILE]
 */
@RunWith(RobolectricTestRunner::class)
class PluginExample {
  private val messenger = DartExecutor().binaryMessenger
  private val values = ArrayList<Any?>()

  @Test
  fun run() {
    val app = RuntimeEnvironment.getApplication()
    mapOf(
      "llm.model" to "a small language model's weights",
      "embed.model" to "a small embedding model's weights",
      "tokenizer.model" to "a tokenizer's vocabulary",
      "notes.txt" to "The cat chased the mouse. The mouse hid under the mat."
    ).forEach { (name, text) -> File(app.filesDir, name).writeText(text) }
    val plugin = EmbeddingPlugin()
    val binding = FlutterPluginBinding(app, messenger)
    plugin.onAttachedToEngine(binding)
    val lines = File(System.getProperty("messages") ?: "example/plugin/messages.txt").readLines()
      .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
    for ((i, line) in lines.withIndex()) {
      val channel = line.substringBefore(' ')
      val args = decode(JSONArray(line.substringAfter(' ', "[]"))) as List<*>
      val latch = CountDownLatch(1)
      var reply: List<*>? = null
      BasicMessageChannel<Any>(messenger, channel).send(args) { reply = it as List<*>?; latch.countDown() }
      check(latch.await(30, TimeUnit.SECONDS)) { "no reply to message ${i + 1}" }
      val r = reply
      values += if (r != null && r.size == 1) r[0] else null
      println("${i + 1}. $line")
      println(when {
        r == null -> "   -> no handler"
        r.size == 1 -> "   -> ${show(r[0])}"
        else -> "   -> error ${r[0]}: ${r[1]}"
      })
    }
    plugin.onDetachedFromEngine(binding)
  }

  private fun decode(v: Any?): Any? = when (v) {
    JSONObject.NULL, null -> null
    is JSONArray -> List(v.length()) { decode(v.get(it)) }
    is JSONObject -> if (v.has("utf8")) v.getString("utf8").toByteArray()
      else RuntimeOptions(if (v.has("dimensions")) v.getLong("dimensions") else null)
    is Int -> v.toLong()
    is String -> Regex("\\$(\\d+)(?:\\.(\\d+))?").matchEntire(v)?.let { m ->
      val value = values[m.groupValues[1].toInt() - 1]
      if (m.groupValues[2].isEmpty()) value else (value as List<*>)[m.groupValues[2].toInt()]
    } ?: v
    else -> v
  }

  private fun show(v: Any?): String = when (v) {
    null -> "null"
    is String -> JSONObject.quote(v)
    is Double -> BigDecimal(v).setScale(4, RoundingMode.HALF_EVEN).stripTrailingZeros().toPlainString().let { if ("." in it) it else "$it.0" }
    is List<*> -> v.joinToString(", ", "[", "]") { show(it) }
    is Map<*, *> -> v.entries.joinToString(", ", "{", "}") { "${it.key}: ${show(it.value)}" }
    else -> v.toString()
  }
}
