package embedding

/** What a ChannelRouter serves: the plugin, whose scope runs the jobs. */
interface PluginHost
