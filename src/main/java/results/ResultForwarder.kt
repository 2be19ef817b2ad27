package results

import io.flutter.plugin.common.MethodChannel

/** Hands a value computed off the call's thread to the Flutter call waiting for it. */
class ResultForwarder(val result: MethodChannel.Result)
