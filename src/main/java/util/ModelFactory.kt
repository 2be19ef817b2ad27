package util

import embedding.LanguageModel
import ondevice.Engine

object ModelFactory {
  /** A model not yet loaded; `load(config)` opens its file. */
  @JvmStatic
  fun create(engine: Engine?, name: String): LanguageModel =
    LanguageModel(checkNotNull(engine) { "Plugin not attached to an engine." }, name)
}
