package app.camera

import io.flutter.plugin.common.MethodChannel

/** A Flutter call waiting for the outcome of an image scan, answered through [result]. */
class PendingRequest(val result: MethodChannel.Result)
