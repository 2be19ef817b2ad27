package app.camera

import android.util.Log

import java.util.concurrent.Executor

/** The camera core's names for [CameraSupport]'s helpers (CameraHelpers is the same object). */
object CoreUtils {
    @JvmStatic
    fun log(tag: String, message: String) = CameraSupport.log(tag, message)

    @JvmStatic
    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }

    /** Runs each task at once on the calling thread. */
    @JvmStatic
    fun directExecutor(): Executor = CameraSupport.simpleExecutor()

    /** The executor the camera classes chain their futures on: the same as [directExecutor]. */
    @JvmStatic
    fun defaultExecutor(): Executor = directExecutor()
}
