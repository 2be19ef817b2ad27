package location

import io.flutter.plugin.common.MethodChannel

/** A Flutter call asking whether location services are on, answered through [result]. */
class LocationServiceCheck(val result: MethodChannel.Result)
