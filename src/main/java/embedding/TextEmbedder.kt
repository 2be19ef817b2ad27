package embedding

import ondevice.Embedder

/** The embedding model the plugin holds in `embedder`; `owner` is the plugin that holds it. */
class TextEmbedder(private val runtime: Embedder, var owner: EmbeddingPlugin?) {
  fun embed(text: String): List<Double> = runtime.embed(text).toList()

  fun close() = runtime.close()
}
