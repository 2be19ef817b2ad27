package camera2

import android.hardware.camera2.TotalCaptureResult

/** Told of each capture result; returns true once it wants no more of them. */
fun interface CaptureResultListener {
    fun onCaptureResult(result: TotalCaptureResult?): Boolean
}
