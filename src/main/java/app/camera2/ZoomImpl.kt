package app.camera2

import android.hardware.camera2.TotalCaptureResult
import common.CaptureOptionsBuilder
import futures.Completer

/** Zooms a camera by cropping its sensor output; see CameraZoomController's kind 11. */
interface ZoomImpl {
    fun getMinZoom(): Float

    fun getMaxZoom(): Float

    /** The completer is set once a capture result carries the new crop. */
    fun setZoomRatio(zoomRatio: Float, completer: Completer?)

    fun addRequestOption(builder: CaptureOptionsBuilder)

    fun onCaptureResult(result: TotalCaptureResult)

    fun resetZoom()
}
