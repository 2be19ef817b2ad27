/*
 * Forwards each completed capture result to the registered listeners. It does this by posting a
 * DispatchRunnable, built from this dispatcher and the result, on the given executor, so that
 * listener work runs there rather than inside the session callback.
 */
package camera2

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult

import app.camera.DispatchRunnable

import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor

/** Hands each completed capture's result to the [listeners], on [executor]. */
class CaptureResultDispatcher(private val executor: Executor) : CameraCaptureSession.CaptureCallback() {
    /**
     * CopyOnWriteArraySet lets listeners be added or removed while a dispatch iterates, without
     * locking, and a listener added twice is kept once.
     */
    val listeners: MutableSet<CaptureResultListener> = CopyOnWriteArraySet()

    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        executor.execute(DispatchRunnable(28, this, result))
    }
}
