package scanner

import io.flutter.plugin.common.MethodChannel

/** Answers a Flutter scan call whose scan failed. */
class ScanFailureCallback(private val result: MethodChannel.Result) {
    fun onError(error: Exception) = result.error("MobileScanner", error.message, null)
}
