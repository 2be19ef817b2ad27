package camera2

import android.hardware.camera2.TotalCaptureResult

import concurrent.FutureCompleter
import concurrent.FutureResolver

/** Settles its future once a capture result shows session config [sessionId] (or a later one) in use. */
class SessionUpdateWaiter(private val control: ControlSession, private val sessionId: Long) :
    FutureResolver, CaptureResultListener {
    private var completer: FutureCompleter? = null

    override fun attachCompleter(completer: FutureCompleter): Any? {
        this.completer = completer
        control.dispatcher.listeners.add(this)
        return "waitForSessionUpdateId:$sessionId"
    }

    override fun onCaptureResult(result: TotalCaptureResult?): Boolean {
        val tag = result?.request?.tag as? Number ?: return false
        if (tag.toLong() < sessionId) return false
        completer?.set(null)
        return true
    }
}
