package common

import android.hardware.camera2.CaptureRequest

/** Puts the options of the camera's parts into the capture request being built. */
class CaptureOptionsBuilder(private val requestBuilder: CaptureRequest.Builder) {
    fun <T> setCaptureRequestOption(key: CaptureRequest.Key<T>, value: T) {
        requestBuilder.set(key, value)
    }
}
