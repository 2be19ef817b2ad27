/*
 * Routes one platform-channel API call to the plugin's work for that call, chosen by the fixed
 * caseId of each router. Each branch reads the positional arguments from the incoming list and
 * casts the host to EmbeddingPlugin. Most branches then launch a suspend job on plugin.scope and
 * hand it the channel reply wrapped in a ReplyWrapper, so the answer arrives only after the job
 * finishes. Branches 2, 4, 8 and 18 instead release resources on the calling thread and reply
 * before onMessage returns. Branches 2 and 8 share plugin.lock with CreateModelJob, which keeps
 * session and model changes from overlapping.
 */
package embedding

import util.ChannelResults
import io.flutter.plugin.common.BasicMessageChannel
import kotlinx.coroutines.launch

/**
 * Every branch casts host to EmbeddingPlugin, so a host of any other PluginHost type throws
 * ClassCastException from onMessage.
 */
internal class ChannelRouter(private val host: PluginHost, private val caseId: Int) :
  BasicMessageChannel.MessageHandler<Any> {
  /**
   * The message is expected to be a List whose positions match the parameters of the chosen call.
   * Its casts run here, before any job is launched.
   */
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
    // caseId selects which API method this handler serves.
    when (caseId) {
      0 -> {
        // Generic casts such as List<Double> check only that the value is a List. The element
        // types are checked only when an element is used.
        val args = message as List<Any?>
        val vector: List<Double> = args[0] as List<Double>
        val limit: Long = args[1] as Long
        val threshold: Double = args[2] as Double
        val wrapper = ReplyWrapper(reply, 5)
        val plugin = host as EmbeddingPlugin
        // launch returns at once, so onMessage ends before the search finishes. The reply is sent
        // later by searchSimilarJob through the wrapper.
        plugin.scope.launch { searchSimilarJob(plugin, vector, limit, threshold, wrapper) }
      }

      1 -> {
        val wrapper = ReplyWrapper(reply, 0)
        val plugin = host as EmbeddingPlugin
        plugin.scope.launch { resetJob(plugin, wrapper) }
      }

      // Releases both session and model synchronously, with no coroutine.
      2 -> {
        val plugin = host as EmbeddingPlugin
        // Same lock and the same session-then-model order as CreateModelJob, so a model swap cannot
        // interleave with this teardown.
        synchronized(plugin.lock) {
          try {
            plugin.session?.close()
            plugin.session = null
            plugin.model?.close()
            plugin.model = null
            // Reached only if both closes succeed. If one throws, the fields after it keep their
            // old values. For example, a failing session close leaves the model untouched.
            reply.reply(ChannelResults.success(null))
          } catch (e: Exception) {
            // An error reply here can follow a partial teardown, for example a session that is
            // already closed while the model is still set.
            reply.reply(ChannelResults.error(e))
          }
        }
      }

      3 -> {
        val wrapper = ReplyWrapper(reply, 8)
        val plugin = host as EmbeddingPlugin
        plugin.scope.launch { loadModelJob(plugin, wrapper) }
      }

      4 -> {
        val plugin = host as EmbeddingPlugin
        try {
          // Closes the database, then the helper, then drops the cache, and only then clears
          // plugin.store. If the database close throws, the helper stays open and plugin.store
          // keeps its holder. Unlike branches 2 and 8, this branch does not take plugin.lock.
          plugin.store?.let { holder -> holder.database?.close(); holder.database = null; holder.helper?.close(); holder.helper = null; holder.cache = null }; plugin.store = null
          reply.reply(ChannelResults.success(null))
        } catch (e: Exception) {
          reply.reply(ChannelResults.error(e))
        }
      }

      5 -> {
        val wrapper = ReplyWrapper(reply, 15)
        val plugin = host as EmbeddingPlugin
        plugin.scope.launch { warmupJob(plugin, wrapper) }
      }

      6 -> {
        val args = message as List<Any?>
        val texts: List<String> = args[0] as List<String>
        val wrapper = ReplyWrapper(reply, 18)
        val plugin = host as EmbeddingPlugin
        plugin.scope.launch { countTokensJob(plugin, texts, wrapper) }
      }

      7 -> {
        val args = message as List<Any?>
        val temperature: Double = args[0] as Double
        val randomSeed: Long = args[1] as Long
        val topK: Long = args[2] as Long
        // The nullable casts accept a null element, so Dart callers can omit these options by
        // sending null in their slots.
        val topP: Double? = args[3] as Double?
        val loraPath: String? = args[4] as String?
        val enableVision: Boolean? = args[5] as Boolean?
        val enableAudio: Boolean? = args[6] as Boolean?
        val wrapper = ReplyWrapper(reply, 19)
        val plugin = host as EmbeddingPlugin
        plugin.scope.launch { createSessionJob(plugin, wrapper, temperature, randomSeed, topK, topP, loraPath, enableVision, enableAudio) }
      }

      8 -> {
        val plugin = host as EmbeddingPlugin
        // Uses the same lock as branch 2 and CreateModelJob, so closing the session cannot
        // interleave with a model swap.
        synchronized(plugin.lock) {
          try {
            // Only the session is released. The model stays loaded for later use.
            plugin.session?.close()
            plugin.session = null
            reply.reply(ChannelResults.success(null))
          } catch (e: Exception) {
            reply.reply(ChannelResults.error(e))
          }
        }
      }

      9 -> {
        val args = message as List<Any?>
        val id: String = args[0] as String
        val wrapper = ReplyWrapper(reply, 17)
        val plugin = host as EmbeddingPlugin
        plugin.scope.launch { deleteJob(plugin, id, wrapper) }
      }

      10 -> {
        val args = message as List<Any?>
        val maxSequenceLength: Long = args[0] as Long
        val modelName: String = args[1] as String
        val inputIds: List<Long>? = args[2] as List<Long>?
        val options: RuntimeOptions? = args[3] as RuntimeOptions?
        val threadCount: Long? = args[4] as Long?
        val useGpu: Boolean? = args[5] as Boolean?
        val wrapper = ReplyWrapper(reply, 3)
        val plugin = host as EmbeddingPlugin
        // The message order (maxSequenceLength at index 0, modelName at index 1) differs from
        // CreateModelJob's parameter order, which takes modelName first. The arguments are passed
        // in that parameter order.
        plugin.scope.launch { CreateModelJob(modelName, maxSequenceLength, inputIds, options, threadCount, useGpu, plugin, wrapper) }
      }

      11 -> {
        val args = message as List<Any?>
        val path: String = args[0] as String
        val wrapper = ReplyWrapper(reply, 13)
        val plugin = host as EmbeddingPlugin
        plugin.scope.launch { readFileJob(plugin, path, wrapper) }
      }

      12 -> {
        val args = message as List<Any?>
        val bytes: ByteArray = args[0] as ByteArray
        val wrapper = ReplyWrapper(reply, 14)
        val plugin = host as EmbeddingPlugin
        plugin.scope.launch { writeBytesJob(plugin, bytes, wrapper) }
      }

      13 -> {
        val args = message as List<Any?>
        val bytes: ByteArray = args[0] as ByteArray
        val wrapper = ReplyWrapper(reply, 4)
        val plugin = host as EmbeddingPlugin
        plugin.scope.launch { loadBytesJob(plugin, bytes, wrapper) }
      }

      14 -> {
        val wrapper = ReplyWrapper(reply, 10)
        val plugin = host as EmbeddingPlugin
        plugin.scope.launch { getInfoJob(plugin, wrapper) }
      }

      15 -> {
        val wrapper = ReplyWrapper(reply, 6)
        val plugin = host as EmbeddingPlugin
        plugin.scope.launch { stopJob(plugin, wrapper) }
      }

      16 -> {
        val wrapper = ReplyWrapper(reply, 2)
        val plugin = host as EmbeddingPlugin
        plugin.scope.launch { listJob(plugin, wrapper) }
      }

      17 -> {
        val args = message as List<Any?>
        val modelPath: String = args[0] as String
        val tokenizerPath: String = args[1] as String
        val options: RuntimeOptions? = args[2] as RuntimeOptions?
        val wrapper = ReplyWrapper(reply, 11)
        val plugin = host as EmbeddingPlugin
        plugin.scope.launch { createEmbeddingModelJob(plugin, options, modelPath, tokenizerPath, wrapper) }
      }

      18 -> {
        val plugin = host as EmbeddingPlugin
        try {
          // Detaches the embedder by clearing its owner and the plugin field. No close is called
          // here. After this, EmbedTextsJob answers with an IllegalStateException error until
          // branch 17 sets a new embedder.
          plugin.embedder?.owner = null; plugin.embedder = null
          reply.reply(ChannelResults.success(null))
        } catch (e: Exception) {
          reply.reply(ChannelResults.error(e))
        }
      }

      19 -> {
        val args = message as List<Any?>
        val path: String = args[0] as String
        val wrapper = ReplyWrapper(reply, 1)
        val plugin = host as EmbeddingPlugin
        plugin.scope.launch { openJob(plugin, path, wrapper) }
      }

      20 -> {
        val args = message as List<Any?>
        val texts: List<String> = args[0] as List<String>
        val wrapper = ReplyWrapper(reply, 7)
        val plugin = host as EmbeddingPlugin
        // Texts are embedded in the job one by one. An empty list gives a success reply with an
        // empty list.
        plugin.scope.launch { EmbedTextsJob(plugin, texts, wrapper) }
      }

      21 -> {
        val wrapper = ReplyWrapper(reply, 9)
        val plugin = host as EmbeddingPlugin
        plugin.scope.launch { closeEmbeddingModelJob(plugin, wrapper) }
      }

      22 -> {
        val args = message as List<Any?>
        val id: String = args[0] as String
        val wrapper = ReplyWrapper(reply, 12)
        val plugin = host as EmbeddingPlugin
        plugin.scope.launch { removeJob(plugin, id, wrapper) }
      }

      else -> {
        val args = message as List<Any?>
        val id: String = args[0] as String
        val text: String = args[1] as String
        val vector: List<Double> = args[2] as List<Double>
        val metadata: String? = args[3] as String?
        val wrapper = ReplyWrapper(reply, 16)
        val plugin = host as EmbeddingPlugin
        plugin.scope.launch { saveJob(plugin, id, text, vector, metadata, wrapper) }
      }
    }
  }
}
