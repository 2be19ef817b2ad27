package app.camera

import android.util.Log

import java.util.concurrent.Executor

/** Logging and the executor the camera classes chain their futures on. */
object CameraHelpers {
    @JvmStatic
    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }

    /** Runs each task at once on the thread that settles the future. */
    @JvmStatic
    fun defaultExecutor(): Executor = CameraSupport.simpleExecutor()
}
