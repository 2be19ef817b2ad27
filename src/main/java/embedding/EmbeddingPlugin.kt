/*
 * Registers one BasicMessageChannel per name in CHANNELS, named with the "embedding." prefix and
 * handled by a ChannelRouter given this plugin and the name's index. It also holds the state the
 * jobs read and replace: the engine, the loaded model, its session, the embedder and the vector
 * store. onAttachedToEngine sets context and engine, which the store and embedder jobs need.
 * onDetachedFromEngine removes the handlers and forgets the channels but leaves that state as it
 * is.
 */
package embedding

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BasicMessageChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ondevice.Engine
import ondevice.Session

/** The class the Flutter engine loads: one message channel per ChannelRouter case, and the state the jobs share. */
class EmbeddingPlugin : FlutterPlugin, PluginHost {
  /**
   * SupervisorJob keeps one failed child from cancelling the others in the scope, and
   * Dispatchers.IO runs them on its shared thread pool.
   */
  val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  /**
   * Held by createSessionJob and loadModelJob while they close and replace session.
   */
  val lock = Any()
  var context: Context? = null
  var engine: Engine? = null
  var model: LanguageModel? = null
  var session: Session? = null
  var embedder: TextEmbedder? = null
  internal var store: VectorStore? = null
  private val channels = mutableListOf<BasicMessageChannel<Any>>()

  /** The loaded model, for the jobs that need one. */
  fun requireModel(): LanguageModel = model ?: throw IllegalStateException("Model not created. Call createModel first.")

  /** The open session, for the jobs that need one. */
  fun requireSession(): Session = session ?: throw IllegalStateException("Session not created. Call createSession first.")

  override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    context = binding.applicationContext
    engine = Engine(binding.applicationContext.filesDir)
    // The index is the case id: CHANNELS[4], "closeStore", gets ChannelRouter case 4, so
    // reordering CHANNELS changes which job a name reaches.
    CHANNELS.forEachIndexed { caseId, name ->
      val channel = BasicMessageChannel<Any>(binding.binaryMessenger, "$PREFIX$name")
      channel.setMessageHandler(ChannelRouter(this, caseId))
      channels += channel
    }
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    channels.forEach { it.setMessageHandler(null) }
    channels.clear()
  }

  companion object {
    const val PREFIX = "embedding."

    /** Channel names, by ChannelRouter case. */
    val CHANNELS = listOf(
      "searchSimilar", "clearStore", "closeModel", "loadModel", "closeStore", "warmup", "countTokens",
      "createSession", "closeSession", "deleteEntry", "createModel", "readFile", "writeBytes", "loadBytes",
      "getInfo", "stop", "listEntries", "createEmbeddingModel", "dropEmbeddingModel", "openStore", "embedTexts",
      "closeEmbeddingModel", "removeEntry", "saveEntry"
    )
  }
}
