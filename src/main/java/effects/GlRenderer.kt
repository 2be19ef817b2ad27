package effects

import android.opengl.GLES20
import android.view.Surface

/** The GL state of a FrameProcessor: its input texture and output surfaces, touched on its GL thread only. */
class GlRenderer {
    private var initialized = false
    private var glThread: Thread? = null

    /** The input texture frames arrive in; made by [init]. */
    var textureName = -1
        private set

    /** Each registered output surface and what it is drawn through; NO_OUTPUT_SURFACE until made. */
    val outputSurfaceMap = HashMap<Surface, Any>()

    /** Makes the input texture; the calling thread becomes the GL thread. */
    fun init() {
        checkInitialized(false)
        val names = IntArray(1)
        GLES20.glGenTextures(1, names, 0)
        textureName = names[0]
        glThread = Thread.currentThread()
        initialized = true
    }

    fun checkInitialized(expected: Boolean) {
        check(initialized == expected) { if (expected) "GlRenderer is not initialized" else "GlRenderer is already initialized" }
    }

    fun checkGlThread() {
        check(glThread === Thread.currentThread()) { "Method call must be called on the GL thread." }
    }

    companion object {
        @JvmField
        val NO_OUTPUT_SURFACE = Any()
    }
}
