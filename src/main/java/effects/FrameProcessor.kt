package effects

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface

import app.camera.DispatchRunnable
import app.camera.PendingSurfaceRequest
import app.camera.SurfaceRequestHandler

import java.util.concurrent.Executor

/**
 * Takes camera frames on an input surface it provides and keeps its outputs in [renderer]; all of
 * its work runs on the GL thread that [handler] serves.
 */
class FrameProcessor(val handler: Handler) : SurfaceRequestHandler, SurfaceTexture.OnFrameAvailableListener {
    val callbackExecutor = Executor { handler.post(it) }
    val renderer = GlRenderer()
    val outputSurfaces = HashMap<ProcessorOutput, Surface>()
    var inputSurfaceCount = 0

    init {
        callbackExecutor.execute { renderer.init() }
    }

    override fun onSurfaceRequested(request: PendingSurfaceRequest?) {
        callbackExecutor.execute(DispatchRunnable(6, this, request))
    }

    /** Latches the new frame into the renderer's input texture. */
    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        surfaceTexture.updateTexImage()
    }
}
