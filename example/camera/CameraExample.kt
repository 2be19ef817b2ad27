/*
 * Fills fake camera characteristics under Robolectric, wraps them for a CameraZoomController and
 * zooms it. The controller then writes its options into a fresh capture request, and the crop
 * region is read back, reflecting the ratio set before addRequestOption.
 */
package camera

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.impl.CameraMetadataNative
import app.camera2.CameraZoomController
import common.CaptureOptionsBuilder
import compat.CharacteristicsCompat
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics

/**
 * The camera example: a camera with a 4000x3000 active array is zoomed to 2.0, and the crop region
 * that its next capture request gets is printed.
 */
@RunWith(RobolectricTestRunner::class)
class CameraExample {
    @Test
    fun run() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        // Shadow.extract reaches the Robolectric shadow, whose setters supply what a device would
        // report; 8.0 is the largest digital zoom reported.
        Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
            set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 8.0f)
        }
        val zoom = CameraZoomController(CharacteristicsCompat(characteristics))
        println("zoom range: ${zoom.getMinZoom()} to ${zoom.getMaxZoom()}")
        // A null completer means nothing waits for a capture result carrying the crop.
        zoom.setZoomRatio(2.0f, null)

        val requestBuilder = CaptureRequest.Builder(CameraMetadataNative(), false, -1, "0", null)
        zoom.addRequestOption(CaptureOptionsBuilder(requestBuilder))
        // The !! throws if the controller put no crop region into the request.
        val crop = requestBuilder.build().get(CaptureRequest.SCALER_CROP_REGION)!!
        println("zoom ratio 2.0: crop region Rect(${crop.left}, ${crop.top}, ${crop.right}, ${crop.bottom})")
    }
}
