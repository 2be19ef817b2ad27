package app.camera

import java.util.concurrent.Executor

/** The camera core's names for [CameraSupport]'s helpers. */
object CoreUtils {
    @JvmStatic
    fun log(tag: String, message: String) = CameraSupport.log(tag, message)

    /** Runs each task at once on the calling thread. */
    @JvmStatic
    fun directExecutor(): Executor = CameraSupport.simpleExecutor()
}
