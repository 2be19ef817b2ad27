package effects

import android.view.Surface

import app.camera.DispatchRunnable
import functions.ResultConsumer

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/** One output surface of a FrameProcessor; a close request goes to its close listener. */
class ProcessorOutput(val surface: Surface) {
    val lock = Any()
    var callbackExecutor: Executor? = null
    var closeListener: ResultConsumer? = null
    var closeRequested = false

    /** Without a listener yet, the request is kept until one is registered. */
    fun requestClose() {
        val listener = AtomicReference<ResultConsumer>()
        val executor = synchronized(lock) {
            val executor = callbackExecutor
            listener.set(closeListener)
            closeRequested = executor == null || listener.get() == null
            if (closeRequested) null else executor
        }
        executor?.execute(DispatchRunnable(7, this, listener))
    }
}
