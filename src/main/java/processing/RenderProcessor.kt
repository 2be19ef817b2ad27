package processing

import android.util.Log

import adapter.FutureAdapter
import app.camera.MultiCallback2
import app.camera.RendererInput

import com.google.common.util.concurrent.ListenableFuture

import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

/** Runs render work on its GL thread ([glExecutor]). */
class RenderProcessor(private val glExecutor: Executor) {
    /** What the renderer was set up with; null until then. */
    var input: RendererInput? = null

    /** Sets the renderer up with [input] on the GL thread; the future settles when that has run. */
    fun init(input: RendererInput): ListenableFuture<Any?> = FutureAdapter.getFuture(MultiCallback2(4, this, input))

    /** Runs [task] on the GL thread, or [onFailure] if the executor refuses it. */
    fun runSafely(task: Runnable, onFailure: Runnable) {
        try {
            glExecutor.execute(task)
        } catch (e: RejectedExecutionException) {
            Log.w("RenderProcessor", "Unable to execute runnable", e)
            onFailure.run()
        }
    }
}
