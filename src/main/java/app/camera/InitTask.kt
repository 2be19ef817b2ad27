package app.camera

import android.content.Context

import concurrent.FutureCompleter

import java.util.concurrent.Executor

/**
 * Sets [runtime] up and settles [completer]; it runs on [executor], and [startTime] is when setup was
 * asked for. [attempt] counts the tries before this one.
 */
class InitTask(
    val runtime: CameraRuntime,
    val context: Context,
    val executor: Executor,
    val completer: FutureCompleter,
    val startTime: Long,
    val attempt: Int
) : Runnable {
    override fun run() {
        try {
            runtime.context = context.applicationContext ?: context
            completer.set(null)
        } catch (e: RuntimeException) {
            completer.setException(e)
        }
    }
}
