package embedding

import model.ModelConfig
import ondevice.Engine
import ondevice.Model
import ondevice.Session

/** The LLM model the plugin holds in `model`; its sessions go into `session`. */
class LanguageModel(private val engine: Engine, val name: String) {
  var config: ModelConfig? = null
    private set
  private var loaded: Model? = null

  val runtime: Model
    get() = loaded ?: throw IllegalStateException("Model $name is not loaded.")

  /** Opens the file first, so a failed load leaves the model as it was. */
  fun load(config: ModelConfig) {
    val opened = engine.openModel(config.name, config.maxSequenceLength)
    loaded?.close()
    loaded = opened
    this.config = config
  }

  fun countTokens(text: String): Int = runtime.countTokens(text)

  fun openSession(temperature: Double, randomSeed: Long, topK: Long, topP: Double?, loraPath: String?, vision: Boolean, audio: Boolean): Session =
    runtime.newSession(temperature, randomSeed, topK.toInt(), topP, loraPath, vision, audio)

  fun close() {
    loaded?.close()
    loaded = null
  }
}
