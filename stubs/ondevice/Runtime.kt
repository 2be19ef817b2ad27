// Stand-in for the on-device inference runtime (a host the project can't have). It opens model
// files from their paths (a missing file is an error), counts tokens, embeds a text as a vector
// computed from its words, and answers a session from its input. Nothing in it is a fixed answer.
package ondevice

import java.io.File
import java.io.FileNotFoundException
import kotlin.math.sqrt
import kotlin.random.Random

private val TOKEN = Regex("[\\p{L}\\p{N}]+|[^\\s\\p{L}\\p{N}]")
private val WORD = Regex("[\\p{L}\\p{N}]+")

internal fun words(text: String) = WORD.findAll(text.lowercase()).map { it.value }.toList()

/** Resolves relative paths against baseDir (the app's files directory). */
class Engine(val baseDir: File) {
  fun file(path: String): File = File(path).let { if (it.isAbsolute) it else File(baseDir, path) }

  fun read(path: String): ByteArray =
    file(path).takeIf { it.isFile }?.readBytes() ?: throw FileNotFoundException("File not found: $path")

  fun openModel(path: String, maxTokens: Int): Model = Model(this, read(path), maxTokens)

  fun openEmbedder(modelPath: String, tokenizerPath: String, dimensions: Int): Embedder {
    require(dimensions > 0) { "dimensions must be positive: $dimensions" }
    return Embedder(read(modelPath).contentHashCode() * 31 + read(tokenizerPath).contentHashCode(), dimensions)
  }
}

class Model internal constructor(val engine: Engine, bytes: ByteArray, val maxTokens: Int) {
  val sizeBytes = bytes.size.toLong()
  var closed = false; private set

  fun countTokens(text: String): Int { check(!closed) { "Model is closed." }; return TOKEN.findAll(text).count() }

  fun newSession(temperature: Double, randomSeed: Long, topK: Int, topP: Double?, loraPath: String?, vision: Boolean, audio: Boolean): Session {
    check(!closed) { "Model is closed." }
    require(topK > 0) { "topK must be positive: $topK" }
    loraPath?.let { engine.read(it) }
    return Session(this, temperature, randomSeed, topK, topP, vision, audio)
  }

  fun close() { closed = true }
}

/**
 * Gathers input text. Its answer is the input's most frequent words: at most topK of them, and with
 * topP only as many as cover that share of the input's words; temperature above 0 shuffles them.
 */
class Session internal constructor(
  val model: Model, val temperature: Double, val randomSeed: Long, val topK: Int, val topP: Double?,
  val vision: Boolean, val audio: Boolean
) {
  private val input = StringBuilder()
  private var closed = false

  private fun open(): StringBuilder { check(!closed && !model.closed) { "Session is closed." }; return input }

  @Synchronized fun addText(text: String) { open().append(text).append('\n') }

  fun addFile(path: String) = addText(String(model.engine.read(path), Charsets.UTF_8))

  @Synchronized fun setText(text: String) { open().setLength(0); addText(text) }

  @Synchronized fun inputTokens(): Int = model.countTokens(open().toString())

  @Synchronized fun answer(): String {
    val counts = LinkedHashMap<String, Int>()
    words(open().toString()).forEach { counts[it] = (counts[it] ?: 0) + 1 }
    val total = counts.values.sum()
    var covered = 0
    var picked = counts.entries.sortedByDescending { it.value }.take(minOf(topK, model.maxTokens))
      .takeWhile { e -> (topP == null || covered < topP * total).also { covered += e.value } }.map { it.key }
    if (temperature > 0) picked = picked.shuffled(Random(randomSeed))
    return picked.joinToString(" ")
  }

  @Synchronized fun stop() { open().setLength(0) }

  fun close() { closed = true }
}

/** Hashes each word of a text into one of the vector's slots, with a sign, then scales it to length 1. */
class Embedder internal constructor(private val seed: Int, val dimensions: Int) {
  private var closed = false

  fun embed(text: String): DoubleArray {
    check(!closed) { "Embedder is closed." }
    val v = DoubleArray(dimensions)
    for (w in words(text)) {
      var h = w.hashCode() xor seed
      h = (h xor (h ushr 16)) * -0x7a143595
      h = (h xor (h ushr 13)) * -0x3d4d51cb
      h = h xor (h ushr 16)
      v[Math.floorMod(h, dimensions)] += if (h and 0x40000000 == 0) 1.0 else -1.0
    }
    val norm = sqrt(v.sumOf { it * it })
    if (norm > 0) for (i in v.indices) v[i] /= norm
    return v
  }

  fun close() { closed = true }
}
