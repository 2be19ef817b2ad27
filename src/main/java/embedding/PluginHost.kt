package embedding

import kotlinx.coroutines.CoroutineScope

/** What a ChannelRouter serves: the plugin, whose scope runs the jobs. */
interface PluginHost {
  val scope: CoroutineScope
}
