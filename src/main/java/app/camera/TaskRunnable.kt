/*
 * Wraps one of many actions in a single Runnable: kind picks the action, and the
 * constructor-supplied target is cast to the class that action needs. Most kinds make one call on
 * the target; several first check state read at run time, such as a camera state or a counter,
 * since it may have changed after the runnable was created. The secondary constructor always gives
 * kind 23. Kind 10 does nothing, and every kind not listed falls to the batch flush at the end.
 */
package app.camera

import camera2.InternalState
import camera2.OpenedCheck
import camera2.PendingOpenCheck
import camera2.SessionController
import camera2.StateCallback
import camera2.SynchronizedSession
import checks.Checks
import connectivity.ConnectivityStreamHandler
import dispatch.Debouncer
import dispatch.PendingDispatch
import executors.Threads
import futures.CompositeFuture
import processing.PendingSurface
import processing.SettableResult
import processing.SurfaceOutput
import resources.ReleaseTask

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer

import dev.steenbakker.mobile_scanner.MobileScanner

import io.flutter.plugin.platform.PlatformViewsController

import java.util.LinkedHashSet

import kotlinx.coroutines.Job

import net.nfet.flutter.printing.PrintingJob

/** A runnable whose [kind] selects what is done with [target]. */
class TaskRunnable(
    val target: Any?,
    val kind: Int
) : Runnable {

    // The second argument is not kept.
    constructor(
        pool: androidx.camera.core.impl.a0_2,
        extra: androidx.camera.core.impl.d0_2
    ) : this(pool, 23)

    override fun run() {
        when (kind) {
            0 -> {
                val worker = target as RequestWorker
                // Under the worker's lock, the current request is cleared and any pending one is
                // taken exactly once, by nulling it before process runs; process is called while
                // the lock is still held.
                synchronized(worker.lock) {
                    worker.currentRequest = null
                    val job = worker.pendingRequest
                    if (job != null) {
                        worker.pendingRequest = null
                        worker.process(job)
                    }
                }
            }

            1 -> {
                val task = target as DeferredTask
                task.perform()
            }

            2 -> {
                val task = target as ReleaseTask
                task.release()
            }

            3 -> {
                val handler = target as ConnectivityStreamHandler
                val events = handler.events
                val connectivityManager = handler.connectivity.manager
                val network = connectivityManager.activeNetwork
                val info = connectivityManager.getNetworkCapabilities(network)
                // The transport types of the active network's capabilities are sent to the
                // stream's event sink.
                val transports = ConnectivityUtils.transportTypes(info)
                events.success(transports)
            }

            4 -> {
                val output = target as SurfaceOutput
                output.close()
            }

            5 -> {
                val holder = target as PendingSurface
                // The released flag is set before cleanUp runs, so cleanUp already sees the holder
                // as released.
                holder.released = true
                holder.cleanUp()
            }

            6 -> {
                val conversion = target as PendingConversion
                conversion.complete()
            }

            7 -> {
                val result = target as SettableResult
                result.release()
            }

            8 -> {
                val surface = target as androidx.camera.core.impl.F_2
                surface.b()
            }

            9 -> {
                val catalog = target as OutputCatalog
                val streams = catalog.outputs
                // A null outputs map means nothing happens; otherwise each output is disconnected
                // and then marked closed, with the main-thread check done for each one.
                if (streams != null) {
                    val outputs = streams.values
                    for (output in outputs) {
                        Threads.checkMainThread()
                        output.disconnect()
                        output.closed = true
                    }
                }
            }

            10 -> {
                // Nothing to run for this kind.
            }

            11 -> {
                val check = target as PendingOpenCheck
                val cameraState = check.camera.state
                // The camera is opened only if it is still PENDING_OPEN when this runs; any other
                // state skips the attempt.
                if (cameraState == InternalState.PENDING_OPEN) {
                    check.camera.tryOpenCamera(false)
                }
            }

            12 -> {
                val check = target as OpenedCheck
                val cameraState = check.camera.state
                // A capture session is opened only if the camera is in OPENED when this runs.
                if (cameraState == InternalState.OPENED) {
                    check.camera.openCaptureSession()
                }
            }

            13 -> {
                val future = target as CompositeFuture
                future.cancel(true)
            }

            14 -> {
                val owner = target as androidx.lifecycle.J_2
                val startedCount = owner.c
                val resumedCount = owner.d
                // If owner.d is 0, ON_PAUSE is dispatched and e is set; then ON_STOP follows only
                // when owner.c is also 0 and e is set. Example: c=0, d=0 dispatches ON_PAUSE then
                // ON_STOP; c=1, d=0 dispatches only ON_PAUSE.
                if (resumedCount == 0) {
                    owner.e = true
                    owner.i.e(androidx.lifecycle.n_2.ON_PAUSE)
                }
                if (startedCount == 0 && owner.e) {
                    owner.i.e(androidx.lifecycle.n_2.ON_STOP)
                    owner.f = true
                }
            }

            15 -> {
                // A null job is skipped.
                val job = target as Job?
                job?.cancel()
            }

            16 -> {
                val initializer = target as WorkInitializer
                WorkInitializer.b(initializer)
            }

            17 -> {
                val pendingDispatch = target as PendingDispatch
                val dispatcher = pendingDispatch.pending
                // The pending action runs once and is then cleared; if run throws, the field stays
                // set.
                if (dispatcher != null) {
                    dispatcher.run()
                    pendingDispatch.pending = null
                }
            }

            18 -> {
                val debouncer = target as Debouncer
                Debouncer.fire(debouncer)
            }

            19 -> {
                val scanner = target as MobileScanner
                MobileScanner.f(scanner)
            }

            20 -> {
                val controller = target as PlatformViewsController
                PlatformViewsController.c(controller)
            }

            21 -> {
                val job = target as PrintingJob
                PrintingJob.c(job)
            }

            22 -> {
                val callback = target as androidx.camera.core.impl.k_2
                callback.a()
            }

            23 -> {
                val pool = target as androidx.camera.core.impl.a0_2
                pool.onError()
            }

            24 -> {
                val reopen = target as androidx.lifecycle.X_2
                // Nothing happens when reopen.d is true. Otherwise the camera must be REOPENING,
                // or checkState fails, and it is force-opened or opened normally depending on
                // shouldActivelyReopen.
                if (!reopen.d) {
                    val delegate = reopen.f as StateCallback
                    Checks.checkState(delegate.camera.state == InternalState.REOPENING, null)
                    if (delegate.shouldActivelyReopen()) {
                        delegate.camera.tryForceOpenCamera(true)
                    } else {
                        delegate.camera.tryOpenCamera(true)
                    }
                }
            }

            25 -> {
                val sessions = target as LinkedHashSet<SynchronizedSession>
                val iterator = sessions.iterator()
                // Each session is told it closed, in the set's insertion order, and each one is
                // passed itself.
                while (iterator.hasNext()) {
                    val session = iterator.next()
                    session.onSessionClosed(session)
                }
            }

            26 -> {
                val session = target as SynchronizedSession
                session.onSessionFinished(session)
            }

            27 -> {
                val session = target as SessionController
                SessionController.release(session)
            }

            else -> {
                val batch = target as Batch
                batch.flush()
            }
        }
    }
}
