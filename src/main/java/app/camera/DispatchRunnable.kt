/*
 * Runs one of many deferred callbacks, chosen by kind when run() is called, across camera surface
 * handling, GL frame processing, work scheduling, barcode scanning, printing and Flutter
 * background channels. Each branch casts target and arg to the types that kind expects and then
 * calls into them, so a mismatched pair fails with ClassCastException only when the runnable
 * executes. Several branches take the lock of the object they touch before reading or changing its
 * shared fields. Others complete a future, completer or deferred that the caller is waiting on.
 */
package app.camera

import android.app.job.JobParameters
import android.content.Context
import android.content.res.AssetManager
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.util.Log
import android.util.Size
import android.view.Surface

import activity.DispatchObserver
import activity.LifecycleActivity
import activity.ModelAdapter
import camera2.CameraSession
import camera2.CaptureResultDispatcher
import camera2.CaptureResultListener
import camera2.ControlSession
import camera2.SessionUpdateWaiter
import capture.FailureInfo
import common.FutureAdapter
import concurrent.FutureCompleter
import constraints.ConstraintListener
import core.Prefs
import core.RunToken
import core.WorkProcessor
import downloader.DownloaderCallbacks
import effects.FrameProcessor
import effects.GlRenderer
import effects.ProcessorOutput
import effects.TextureReleaser
import fonts.FontLoadCallback
import functions.ResultConsumer
import futures.CombinedFuture
import futures.FutureChaining
import ids.WorkId
import results.ResultForwarder
import scheduling.StopWorkTask
import states.ConstraintState
import states.ConstraintsMet
import states.ConstraintsUnmet
import tasks.DispatchTask
import trackers.ConstraintTracker

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.razorpay.razorpay_flutter.RazorpayDelegate

import dev.steenbakker.mobile_scanner.BarcodeHandler
import dev.steenbakker.mobile_scanner.MobileScannerHandler
import dev.steenbakker.mobile_scanner.objects.MobileScannerStartParameters

import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.view.FlutterCallbackInformation

import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CompletableDeferred

import net.nfet.flutter.printing.PrintingJob

// kind selects which deferred action runs on target with arg
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val arg: Any?
) : Runnable {
    /**
     * Every branch except 1 and 9 returns straight after its work. Branch 1 ends the when
     * normally, and branch 9 either returns or throws. Any kind outside 0 to 28 goes to the else
     * branch, which treats target as a CameraSession.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val event = target as StateEvent
                (arg as androidx.camera.core.impl.L_2).a(event)
                return
            }
            // Runs target first and then arg, which may be null. If the first execute() throws,
            // the second is skipped.
            1 -> {
                (target as CleanupTask).execute()
                (arg as CleanupTask?)?.execute()
            }
            2 -> {
                val change = target as StateChange
                (arg as androidx.camera.core.impl.L_2).a(change)
                return
            }
            // arg may be null and is passed through unchanged.
            3 -> return (target as SurfaceRequestHandler).onSurfaceRequested(arg as PendingSurfaceRequest?)
            4 -> {
                val forwarder = target as ResultForwarder
                forwarder.result.success(arg as ArrayList<*>?)
                return
            }
            // Registers a new output with the frame processor. The close state is read under
            // output.lock together with the executor and listener, but requestClose() is called
            // only after the lock is released. A close that was asked for before registration
            // therefore still happens, now with its listener in place.
            5 -> {
                val processor = target as FrameProcessor
                val output = arg as ProcessorOutput
                val callbackExecutor = processor.callbackExecutor
                val callback = DispatchTask(1, processor, output)
                val closeRequested = synchronized(output.lock) {
                    output.callbackExecutor = callbackExecutor
                    output.closeListener = callback
                    output.closeRequested
                }
                if (closeRequested) {
                    output.requestClose()
                }
                val outputSurface = output.surface
                val renderer = processor.renderer
                renderer.checkInitialized(true)
                renderer.checkGlThread()
                // Adds the surface with the NO_OUTPUT_SURFACE marker only if it is not already
                // mapped, so a surface that already has an entry keeps it.
                if (!renderer.outputSurfaceMap.containsKey(outputSurface)) {
                    renderer.outputSurfaceMap[outputSurface] = GlRenderer.NO_OUTPUT_SURFACE
                }
                processor.outputSurfaces[output] = outputSurface
                return
            }
            // Creates an input surface backed by the renderer's texture. The count goes up before
            // the GL checks, so it has already risen if either check throws.
            6 -> {
                val processor = target as FrameProcessor
                processor.inputSurfaceCount = processor.inputSurfaceCount + 1
                val renderer = processor.renderer
                renderer.checkInitialized(true)
                renderer.checkGlThread()
                val surfaceTexture = SurfaceTexture(renderer.textureName)
                val request = arg as PendingSurfaceRequest
                val resolution: Size = request.size
                // Sizes the buffers to the requested resolution, for example 1920x1080, so that
                // frames match the request.
                surfaceTexture.setDefaultBufferSize(
                    resolution.width,
                    resolution.height
                )
                val surface = Surface(surfaceTexture)
                val surfaceTextureRelease = TextureReleaser(processor, surfaceTexture, surface)
                // TextureReleaser receives both the texture and the surface, so it can release
                // them when the requester is done.
                request.provideSurface(surface, processor.callbackExecutor, surfaceTextureRelease)

                // The frame listener is attached only after the surface has been handed over.
                // Frame callbacks run on processor.handler.
                surfaceTexture.setOnFrameAvailableListener(processor, processor.handler)
                return
            }
            7 -> {
                val output = target as ProcessorOutput
                ((arg as AtomicReference<*>).get() as ResultConsumer).accept(OutputCloseEvent(output))
                return
            }
            8 -> {
                (target as FontLoadCallback).onTypefaceLoaded(arg as Typeface?)
                return
            }
            // Waits on surface.e via get(). On success it decrements the shared counter n, reads m
            // and passes both with the message to surface.e(...). On failure it logs arg as the
            // captured stack trace and rethrows.
            9 -> {
                val surface = target as androidx.camera.core.impl.F_2
                val stackTrace = arg as String?
                try {
                    surface.e.get()
                    val activeSurfaceCount = androidx.camera.core.impl.F_2.n.decrementAndGet()
                    val useCount = androidx.camera.core.impl.F_2.m.get()
                    surface.e("Surface terminated", activeSurfaceCount, useCount)
                    return
                } catch (e: Exception) {
                    CameraHelpers.logWarning(
                        "DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace
                    )
                    // closed and use_count are read under surface.a, so the message shows one
                    // consistent state.
                    synchronized(surface.a) {
                        // The original exception becomes the cause, so the underlying failure
                        // still shows in the trace.
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface, surface.c, surface.b
                            ), e
                        )
                    }
                }
            }
            // Acts as a timeout. If the combined future has not finished, the completer fails with
            // TimeoutException and the future is cancelled with interruption. A future that is
            // already done is left alone.
            10 -> {
                val future = target as CombinedFuture
                if (!future.isDone()) {
                    val timeout = TimeoutException("Cannot complete surfaceList within 5000")
                    (arg as FutureCompleter).setException(timeout)
                    future.cancel(true)
                }
                return
            }
            11 -> {
                val processor = target as WorkProcessor
                val workId = arg as WorkId?
                synchronized(processor.lock) {
                    for (listener in processor.listeners) {
                        listener.onExecuted(workId, false)
                    }
                }
                return
            }
            12 -> return JobInfoSchedulerService.a(target as JobInfoSchedulerService, arg as JobParameters?)
            13 -> return RemovalListeners.a(
                target as RemovalListener<Any?, Any?>,
                arg as RemovalNotification<Any?, Any?>?
            )
            14 -> return RazorpayDelegate.a(target as RazorpayDelegate, arg as String?)
            15 -> {
                val host: LifecycleActivity = target as androidx.fragment.app.O_2
                val modelAdapter = arg as ModelAdapter?
                host.getLifecycle().addObserver(DispatchObserver(0, modelAdapter, host))
                return
            }
            // Stops the work for the given token, passing 3 as the second argument.
            16 -> return (target as StopWorkTask).launcher.stopWork(arg as RunToken?, 3)
            17 -> return BarcodeHandler.a(target as BarcodeHandler, arg as Map<*, *>?)
            18 -> return MobileScannerHandler.f(target as MobileScannerHandler, arg as List<*>?)
            19 -> {
                MobileScannerHandler.e(target as MobileScannerHandler, arg as String?)
                return
            }
            20 -> {
                val parameters = arg as MobileScannerStartParameters?
                MobileScannerHandler.g(target as MethodChannel.Result, parameters)
                return
            }
            // For each listener, the tracker's current state is read again. If the listener's
            // controller reports it as constrained, ConstraintsUnmet carries the controller's
            // reason; otherwise the shared ConstraintsMet instance is used. trySend does not
            // suspend this runnable.
            21 -> {
                for (listener in target as List<ConstraintListener>) {
                    val currentState = (arg as ConstraintTracker).currentState
                    val controller = listener.controller
                    val constraintState: ConstraintState
                    if (controller.isConstrained(currentState)) {
                        val reason = controller.reason()
                        constraintState = ConstraintsUnmet(reason)
                    } else {
                        constraintState = ConstraintsMet.INSTANCE
                    }
                    listener.scope.channel.trySend(constraintState)
                }
                return
            }
            22 -> return PrintingJob.f(target as PrintingJob, arg as BooleanArray?)
            23 -> return PrintingJob.a(target as PrintingJob, arg as Exception?)
            // Always completes the deferred. The result is null when no handle was stored, when
            // the handle has no callback information, or when any exception is thrown. Otherwise
            // it is the new channel.
            24 -> {
                val context = target as Context
                val deferred = arg as CompletableDeferred<MethodChannel?>
                try {
                    val rawHandle = Prefs.get(context)
                        .getLong("com.bbflight.background_downloader.callbackDispatcherRawHandle", -1L)
                    // -1 is the default given to getLong above, so it means nothing was stored
                    // under that key.
                    if (rawHandle == -1L) {
                        Log.w("Callbacks", "getMethodChannel without registered callbackDispatcherRawHandle")
                        deferred.complete(null)
                    } else {
                        val engine = FlutterEngine(context, null, false)
                        val information = FlutterCallbackInformation.lookupCallbackInformation(rawHandle)
                        if (information == null) {
                            Log.w("Callbacks", "invokeOnStartCallback failed to find callbackDispatcher")
                            // The engine was created before the lookup, so it is destroyed here
                            // when no callback can be started in it.
                            engine.destroy()
                            deferred.complete(null)
                        } else {
                            val bundlePath = FlutterInjector.instance().flutterLoader().findAppBundlePath()
                            val assets: AssetManager = context.assets
                            // Starts the registered Dart callback from the app bundle. The channel
                            // is then built on this engine's messenger, so messages reach that
                            // background isolate.
                            engine.dartExecutor
                                .executeDartCallback(DartExecutor.DartCallback(assets, bundlePath, information))
                            val binaryMessenger: BinaryMessenger = engine.dartExecutor.binaryMessenger
                            val channel = MethodChannel(
                                binaryMessenger,
                                "com.bbflight.background_downloader.callbacks"
                            )
                            // The channel is also saved in a shared static field, which makes it
                            // reachable beyond the deferred's awaiters.
                            DownloaderCallbacks.backgroundChannel = channel
                            deferred.complete(channel)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("Callbacks", "Error creating MethodChannel", e)
                    deferred.complete(null)
                }
                return
            }
            25 -> {
                val control = target as ControlSession
                // The session id returned by updateSessionConfig is the id that
                // SessionUpdateWaiter waits for. The resulting future's outcome is forwarded to
                // the completer on the default executor.
                val sessionId = control.updateSessionConfig()
                FutureChaining.propagate(
                    true,
                    FutureAdapter.getFuture(SessionUpdateWaiter(control, sessionId)),
                    arg as FutureCompleter?,
                    CameraHelpers.defaultExecutor()
                )
                return
            }
            26 -> {
                val result = arg as androidx.camera.core.impl.p_2?
                (target as androidx.camera.core.impl.k_2).b(result)
                return
            }
            27 -> {
                val failure = arg as FailureInfo?
                (target as androidx.camera.core.impl.k_2).c(failure)
                return
            }
            // Offers the result to every listener and removes the ones that return true. For
            // example, with listeners A, B and C where only B returns true, A and C remain. The
            // removal comes after the loop, so the collection is not changed while it is being
            // iterated.
            28 -> {
                val dispatcher = target as CaptureResultDispatcher
                val matched = HashSet<CaptureResultListener>()
                val listeners = dispatcher.listeners
                for (listener in listeners) {
                    if (listener.onCaptureResult(arg as TotalCaptureResult?)) {
                        matched.add(listener)
                    }
                }
                if (!matched.isEmpty()) {
                    listeners.removeAll(matched)
                }
                return
            }
            else -> {
                val session = target as CameraSession
                val repeatingUseCase = session.repeatingUseCase
                val completer = arg as FutureCompleter
                // With no repeating use case the answer is false. Otherwise it is whether that use
                // case's id is attached.
                if (repeatingUseCase == null) {
                    completer.set(false)
                } else {
                    val id = CameraSession.useCaseId(repeatingUseCase)
                    completer.set(session.attachState.isAttached(id))
                }
                return
            }
        }
    }
}
