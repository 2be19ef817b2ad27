package downloader

import io.flutter.plugin.common.MethodChannel

/** The channel to the background Dart callback dispatcher, once made. */
object DownloaderCallbacks {
    @Volatile
    @JvmStatic
    var backgroundChannel: MethodChannel? = null
}
