/*
 * Routes many unrelated callback interfaces through a single class whose overrides each cast the
 * constructor-supplied target to the type that callback needs and then act on it or forward to it.
 * Where one interface method serves several uses, kind picks the branch, and the else branch takes
 * every kind not named. Both target and kind are fixed at construction, and no other state is
 * kept. A target of the wrong class for the chosen branch makes the cast throw ClassCastException
 * when the callback fires, not when the object is built.
 */
package app.camera

import android.location.Location
import android.util.Log
import android.view.View

import assets.AssetCopier
import camera2.SessionConfigUpdater
import concurrent.Completer
import concurrent.FutureResolver
import errors.ErrorCodes
import executors.Threads
import futures.AsyncTransform
import futures.FutureUtils
import geolocation.PositionCallback
import inference.ResponseStream
import location.LocationServiceCheck
import location.LocationUpdater
import model.PartialResult
import processing.OutputConfig
import processing.OutputSurface
import processing.SettableResult
import processing.SurfaceOutput
import scanner.ScanFailureCallback

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.google.mediapipe.tasks.genai.llminference.ProgressListener
import com.google.mlkit.vision.barcode.BarcodeScanner

import dev.steenbakker.mobile_scanner.MobileScanner

import io.flutter.embedding.android.KeyChannelResponder
import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.util.ViewUtils

import java.lang.reflect.Constructor

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

/** One callback object for many interfaces; [kind] selects what is done with [target]. */
class MultiCallback(
    val target: Any?,
    val kind: Int
) : CameraEventListener, androidx.camera.core.impl.L_2, MethodChannel.MethodCallHandler, FutureResolver,
    ProgressListener<Any?>, ViewUtils.ViewVisitor, EventListener.Factory, AsyncTransform,
    SynchronizationGuard.CriticalSection<Any?>, ObjectConstructor<Any?>, OnSuccessListener<Any?>,
    OnFailureListener, OnCompleteListener<Any?>, KeyEventChannel.EventResponseHandler {

    /**
     * Target is a map from output config to surface, and each surface gets the event rotation
     * taken relative to its own config. Example: event 30 and config 90 give -60, which normalizes
     * to 300; if the config is mirrored, the sign flips first, giving 60.
     */
    override fun onOrientationChanged(event: OrientationEvent) {
        val map = target as Map<OutputConfig, OutputSurface>
        for (entry in map.entries) {
            val config = entry.key
            var relativeRotation = event.degrees - config.rotationDegrees
            if (config.mirrored) relativeRotation = -relativeRotation
            // Kotlin's % keeps the dividend's sign (-60 % 360 is -60), so 360 is added and the
            // remainder taken again to land in 0..359.
            val normalizedDegrees = (relativeRotation % 360 + 360) % 360
            entry.value.setRotation(normalizedDegrees, -1)
        }
    }

    override fun onCaptureResult(result: CaptureEvent) {
        (target as CameraEventListener).onCaptureResult(result)
    }

    /**
     * Kind 1 counts the image as pending under the processor's lock before handing the reader
     * over, so the count is already raised when processing starts; every other kind only drains
     * the reader.
     */
    override fun a(reader: androidx.camera.core.impl.M_2) {
        when (kind) {
            1 -> {
                val processor = target as ImageProcessor
                synchronized(processor.lock) {
                    processor.pendingCount++
                }
                processor.processImage(reader)
            }

            else -> {
                try {
                    // An image acquired here is not used; any non-null proxy is closed straight
                    // away so it is handed back to the reader.
                    val proxy = reader.acquireLatestImage()
                    if (proxy != null) {
                        Threads.checkMainThread()
                        CoreUtils.log(
                            "CaptureNode",
                            "Discarding ImageProxy which was inadvertently acquired: $proxy"
                        )
                        proxy.close()
                    } else {
                        CaptureError("Failed to acquire latest image", null)
                        Threads.checkMainThread()
                    }
                } catch (e: IllegalStateException) {
                    CaptureError("Failed to acquire latest image", e)
                    Threads.checkMainThread()
                }
            }
        }
    }

    /**
     * Each branch returns a string naming the future or operation being resolved; the completer is
     * kept or wired up for later completion rather than completed here.
     */
    override fun attachCompleter(completer: Completer): Any? {
        when (kind) {
            4 -> {
                val executor = CoreUtils.directExecutor()
                val observed = target as ListenableFuture<*>
                FutureUtils.propagate(false, observed, completer, executor)
                return "nonCancellationPropagating[$observed]"
            }

            6 -> {
                val future = target as SettableResult
                // The completer is stored on the future so that later code holding the future can
                // complete it.
                future.completer = completer
                return "SettableFuture hashCode: ${future.hashCode()}"
            }

            7 -> {
                val output = target as SurfaceOutput
                output.closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }

            else -> {
                val holder = target as SessionConfigUpdater
                // The update is posted to the holder's own executor with the completer, so it runs
                // there and not on the caller's thread.
                holder.executor.execute(DispatchRunnable(25, holder, completer))
                return "updateSessionConfigAsync"
            }
        }
    }

    /**
     * The input is ignored; the node's current future is returned as is.
     */
    override fun apply(input: Any?): ListenableFuture<*>? {
        val node = target as PendingSession
        return node.future
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            20 -> {
                MobileScanner.e(target as BarcodeScanner, task)
            }

            22 -> {
                MobileScanner.l(target as PendingRequest, task)
            }

            else -> {
                val check = target as LocationServiceCheck
                // A failed settings task is reported as locationServicesDisabled, and the early
                // return keeps success from also being sent.
                if (!task.isSuccessful) {
                    val status = ErrorCodes.locationServicesDisabled
                    check.result.error(status.toString(), status.toDescription(), null)
                    return
                }
                val response = task.result as LocationSettingsResponse?
                if (response != null) {
                    val states = response.locationSettingsStates
                    // Either provider being usable counts as enabled; null states give false.
                    // Example: GPS unusable, network usable gives success(true).
                    val serviceEnabled = states?.isGpsUsable == true || states?.isNetworkLocationUsable == true
                    check.result.success(serviceEnabled)
                } else {
                    // A successful task with a null response is reported with the same error as a
                    // failed task.
                    val status = ErrorCodes.locationServicesDisabled
                    check.result.error(status.toString(), status.toDescription(), null)
                }
            }
        }
    }

    /**
     * Kind 15 builds through the stored constructor; every other kind builds from the stored raw
     * class.
     */
    override fun construct(): Any? {
        return when (kind) {
            15 -> {
                val ctor = target as Constructor<*>
                ConstructorConstructor.s(ctor)
            }

            else -> {
                val rawType = target as Class<*>
                ConstructorConstructor.e(rawType)
            }
        }
    }

    override fun create(call: Call): EventListener {
        val listener = target as EventListener
        // A listener is produced for each call from the same target listener.
        return Util.a(listener, call)
    }

    override fun onFailure(exception: Exception) {
        when (kind) {
            19 -> {
                MobileScanner.o(target as ScanFailureCallback, exception)
            }

            else -> {
                // Every kind except 19 is treated as a failed position lookup: it is logged and
                // then reported to the callback as errorWhileAcquiringPosition.
                Log.e("Geolocator", "Error trying to get last the last known GPS location")
                val callback = target as PositionCallback
                callback.onError(ErrorCodes.errorWhileAcquiringPosition)
            }
        }
    }

    /**
     * The value of the chosen action is returned from the critical section to whoever ran it.
     */
    override fun execute(): Any? {
        when (kind) {
            12 -> {
                val store = target as EventStore
                return store.cleanUp()
            }

            13 -> {
                val store = target as ClientHealthMetricsStore
                return store.loadClientMetrics()
            }

            else -> {
                val initializer = target as WorkInitializer
                return WorkInitializer.a(initializer)
            }
        }

    }

    override fun onFrameworkResponse(success: Boolean) {
        KeyChannelResponder.a(target as KeyboardManager.Responder.OnKeyEventHandledCallback, success)
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            18 -> {
                MobileScanner.a(target as dev.steenbakker.mobile_scanner.b_2, result)
            }

            21 -> {
                MobileScanner.m(target as com.llfbandit.record.methodcall.a_2, result)
            }

            25 -> {
                val updater = target as LocationUpdater
                // Kind 25 ignores the result and requests updates again with the updater's own
                // stored settings.
                updater.requestUpdates(updater.settings)
            }

            else -> {
                // The result is null when no position is known yet; the callback is told that too.
                val location = result as Location?
                val callback = target as PositionCallback
                callback.onPosition(location)
            }
        }
    }

    override fun run(view: View): Boolean {
        return ViewUtils.b(target as Array<Class<*>>, view)
    }

    /**
     * Only copyAssetToFile is handled; any other method name answers notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val copier = target as AssetCopier
        if (call.method == "copyAssetToFile") {
            try {
                // A missing argument makes !! throw NullPointerException, which the catch below
                // reports as COPY_ERROR like any copy failure.
                val assetPath = call.argument<String>("assetPath")!!
                val destPath = call.argument<String>("destPath")!!
                copier.copyAssetToFile(assetPath, destPath)
                result.success("success")
            } catch (e: Exception) {
                result.error("COPY_ERROR", e.message, null)
            }
        } else {
            result.notImplemented()
        }
    }

    /**
     * A non-null value is emitted with its done flag. A null final value still emits an empty done
     * result so listeners learn the stream ended, and a null value that is not final emits
     * nothing. Example: ("Hel", false) emits a partial result, and (null, true) emits ("", true).
     */
    override fun run(value: Any?, done: Boolean) {
        val currentValue = value as String?
        val flow = target as ResponseStream
        if (currentValue != null) {
            flow.partialResults.tryEmit(PartialResult(currentValue, done))
        } else if (done) {
            flow.partialResults.tryEmit(PartialResult("", true))
        }
    }
}
