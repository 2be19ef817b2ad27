package effects

import android.graphics.SurfaceTexture
import android.view.Surface

import core.SurfaceResultConsumer

/** Releases an input texture and its surface once their request is done with them. */
class TextureReleaser(
    private val processor: FrameProcessor,
    private val surfaceTexture: SurfaceTexture,
    private val surface: Surface
) : SurfaceResultConsumer {
    override fun accept(resultCode: Int, used: Surface) {
        surfaceTexture.setOnFrameAvailableListener(null)
        surfaceTexture.release()
        surface.release()
        processor.inputSurfaceCount--
    }
}
