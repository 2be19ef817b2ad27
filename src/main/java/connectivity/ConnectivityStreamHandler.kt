package connectivity

import android.os.Handler
import android.os.Looper

import app.camera.TaskRunnable

import io.flutter.plugin.common.EventChannel

/** Streams the active network's transports to Flutter; each send is TaskRunnable kind 3. */
class ConnectivityStreamHandler(val connectivity: Connectivity) : EventChannel.StreamHandler {
    lateinit var events: EventChannel.EventSink

    /** A new listener gets the current transports first, on the main thread. */
    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        this.events = events
        Handler(Looper.getMainLooper()).post(TaskRunnable(this, 3))
    }

    override fun onCancel(arguments: Any?) {}
}
