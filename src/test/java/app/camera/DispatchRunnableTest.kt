/*
 * Drives DispatchRunnable through many of its kinds: each test builds one from a kind, a target
 * and an argument, runs it on the test thread, and checks the effect on the target. Values sent to
 * the fake channel result, the fake observer or a test's own callbacks are recorded in got, so
 * most tests compare that list with an expected sequence. Work posted to the main looper only
 * happens after idle(), which is why several tests check state both before and after idling.
 * Robolectric supplies the Android framework, so surfaces, activities, services and capture
 * results are real or shadowed objects.
 */
package app.camera

import activity.ModelAdapter
import androidx.camera.core.impl.F_2
import androidx.camera.core.impl.k_2
import androidx.camera.core.impl.p_2
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import android.widget.TextView
import camera2.CameraSession
import camera2.CaptureResultListener
import camera2.ControlSession
import capture.FailureInfo
import com.google.common.cache.RemovalCause
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalNotification
import com.google.common.util.concurrent.SettableFuture
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.razorpay.razorpay_flutter.RazorpayDelegate
import common.FutureAdapter
import constraints.ConstraintController
import constraints.ConstraintListener
import core.Prefs
import core.RunToken
import core.WorkProcessor
import dev.steenbakker.mobile_scanner.BarcodeHandler
import dev.steenbakker.mobile_scanner.MobileScannerHandler
import dev.steenbakker.mobile_scanner.objects.MobileScannerStartParameters
import downloader.DownloaderCallbacks
import effects.FrameProcessor
import effects.GlRenderer
import effects.ProcessorOutput
import futures.CombinedFuture
import ids.WorkId
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.view.FlutterCallbackInformation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.runBlocking
import net.nfet.flutter.printing.PrintingJob
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.TotalCaptureResultBuilder
import org.robolectric.util.ReflectionHelpers
import processing.SurfaceNode
import scheduling.StopWorkTask
import scheduling.WorkLauncher
import states.ConstraintsMet
import states.ConstraintsUnmet
import java.util.concurrent.ExecutionException

/**
 * The Robolectric runner lets Looper, Surface, TextView and the activity and service builders work
 * in a JVM test.
 */
@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty list.
     */
    private val got = ArrayList<Any?>()
    private val result = object : MethodChannel.Result {
        override fun success(value: Any?) { got.add(value) }
        // Errors are recorded as code and message joined by a space, so expected entries read code
        // first, e.g. "PRINT_ERROR jammed".
        override fun error(code: String, message: String?, details: Any?) { got.add("$code $message") }
        override fun notImplemented() {}
    }
    /**
     * Only the overload taking a plain value records into got.
     */
    private val observer = object : androidx.camera.core.impl.L_2 {
        override fun a(source: androidx.camera.core.impl.M_2) {}
        override fun a(value: Any?) { got.add(value) }
    }

    /**
     * Runs at once on the calling thread, so anything the kind does synchronously is visible on
     * the next line.
     */
    private fun run(kind: Int, target: Any?, arg: Any?) = DispatchRunnable(kind, target, arg).run()
    /**
     * Runs every task posted to the main looper so far; the FrameProcessor handlers here use that
     * looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun surface() = Surface(SurfaceTexture(0))
    /**
     * Idles once after construction so that anything the processor posts while being built has run
     * before a test uses it.
     */
    private fun processor() = FrameProcessor(Handler(Looper.getMainLooper())).also { idle() }

    @Test
    fun stateEventAndChangeReachTheObserver() {
        val event = StateEvent()
        val change = StateChange()
        // Kinds 0 and 2 both hand their target to the observer's value callback, in the order they
        // are run.
        run(0, event, observer)
        run(2, change, observer)
        assertEquals(listOf(event, change), got)
    }

    @Test
    fun cleanupTasksCloseTheirResources() {
        // Kind 1 closes the target and then the argument; the second run shows that a null
        // argument is skipped without failing.
        run(1, CleanupTask { got.add(1) }, CleanupTask { got.add(2) })
        run(1, CleanupTask { got.add(3) }, null)
        assertEquals(listOf(1, 2, 3), got)
    }

    @Test
    fun requestedSurfaceIsProvidedAndReleasedOnTheGlThread() {
        val processor = processor()
        val request = SurfaceRequest(Size(640, 480), SurfaceNode())
        // The looper is idled before reading the session future, so anything kind 3 posts to the
        // processor's handler has run.
        run(3, processor, request)
        idle()
        val provided = request.sessionFuture.get() as Surface
        assertTrue(provided.isValid)
        assertEquals(1, processor.inputSurfaceCount)
        // Settling the termination future starts the release, and the idle lets it run: afterwards
        // the provided Surface is invalid and the count is back to 0.
        request.internalSurface.terminationFuture.set(null)
        idle()
        assertFalse(provided.isValid)
        assertEquals(0, processor.inputSurfaceCount)
    }

    @Test
    fun surfaceBeforeRendererInitFails() {
        // Built without the idle that processor() does, and kind 6 is expected to throw
        // IllegalStateException in that state.
        val processor = FrameProcessor(Handler(Looper.getMainLooper()))
        assertThrows(IllegalStateException::class.java) { run(6, processor, SurfaceRequest(Size(1, 1), SurfaceNode())) }
    }

    @Test
    fun listIsForwarded() {
        // Kind 4 passes the list to the channel result unchanged, so got holds it as one entry.
        run(4, results.ResultForwarder(result), arrayListOf("a"))
        assertEquals(listOf(listOf("a")), got)
    }

    @Test
    fun outputIsRegisteredAndAnEarlyCloseRequestStillRemovesIt() {
        val processor = processor()
        val kept = ProcessorOutput(surface())
        // Kind 5 registers the output with the processor and maps its surface in the renderer to
        // NO_OUTPUT_SURFACE.
        run(5, processor, kept)
        assertSame(GlRenderer.NO_OUTPUT_SURFACE, processor.renderer.outputSurfaceMap[kept.surface])
        val closing = ProcessorOutput(surface())
        // The close request is made before registration, yet it must still take effect once the
        // looper runs.
        closing.requestClose()
        run(5, processor, closing)
        // Both outputs are still registered here because the removal is posted, not done inline.
        assertEquals(2, processor.outputSurfaces.size)
        idle()
        // After idling, only the kept output remains, both in the processor's outputs and in the
        // renderer's surface map.
        assertEquals(setOf(kept), processor.outputSurfaces.keys)
        assertEquals(setOf(kept.surface), processor.renderer.outputSurfaceMap.keys)
    }

    @Test
    fun loadedFontIsSetAndAFailedLoadKeepsTheOld() {
        val view = TextView(RuntimeEnvironment.getApplication())
        val callback = fonts.FontLoadCallback(view)
        // Kind 8 applies a loaded typeface; the null run that follows must leave MONOSPACE in
        // place.
        run(8, callback, Typeface.MONOSPACE)
        run(8, callback, null)
        assertSame(Typeface.MONOSPACE, view.typeface)
    }

    @Test
    fun surfaceTerminationCountsDownOrFails() {
        // The counter is static, so it is read first because other instances may already be live.
        val live = F_2.n.get()
        val surface = F_2()
        assertEquals(live + 1, F_2.n.get())
        surface.b()
        assertEquals(live, F_2.n.get())
        val failed = F_2()
        failed.e.cancel(true)
        // Kind 9 is expected to throw IllegalArgumentException for an instance whose e future was
        // cancelled.
        assertThrows(IllegalArgumentException::class.java) { run(9, failed, "trace") }
    }

    @Test
    fun surfaceListTimesOutOnlyWhenPending() {
        // One combined future still waiting on its input, and one whose only input is already set.
        val pending = CombinedFuture(listOf(SettableFuture.create<Any>()))
        val done = CombinedFuture(listOf(SettableFuture.create<Any>().apply { set(1) }))
        for (future in listOf(pending, done)) {
            // The waiting future's completer is passed to kind 10, and got records whether that
            // future settled at once.
            val waiting = FutureAdapter.getFuture { run(10, future, it); "t" }
            got.add(waiting.isDone)
        }
        assertTrue(pending.isCancelled)
        // Only the pending combination is cancelled and settles its waiting future immediately;
        // the finished one leaves the waiting future open.
        assertEquals(listOf(true, false), got)
    }

    @Test
    fun timedOutWorkIsStoppedOnce() {
        // The lambda runs each task it is given straight away on the caller's thread.
        val processor = WorkProcessor { it.run() }
        // A 1000 ms timeout; later the looper is advanced by two seconds, well past it.
        val limiter = StopWorkTask(WorkLauncher(processor), Handler(Looper.getMainLooper()), 1000)
        processor.listeners.add(limiter)
        val token = RunToken(WorkId("w", 1))
        limiter.track(token)
        // Runs directly what track posted, as if the timeout had elapsed: the work is stopped with
        // reason 3.
        run(16, limiter, token)
        assertEquals(3, processor.stopReasons[token.id])
        // Clearing first means any second stop would show; none does, so the delayed callback
        // posted by track has no further effect.
        processor.stopReasons.clear()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue(processor.stopReasons.isEmpty())
    }

    @Test
    fun modelsAreClearedWhenTheActivityIsDestroyed() {
        val controller = Robolectric.buildActivity(androidx.fragment.app.O_2::class.java).create()
        val adapter = ModelAdapter()
        adapter.models["m"] = AutoCloseable { got.add("closed") }
        // Kind 15 ties the adapter to the activity's lifecycle: destroying the activity closes
        // each model and empties the map.
        run(15, controller.get(), adapter)
        controller.destroy()
        assertEquals(listOf("closed"), got)
        assertTrue(adapter.models.isEmpty())
    }

    @Test
    fun listenersGetMetOrUnmetWithTheReason() = runBlocking {
        val tracker = trackers.ConstraintTracker(false)
        // produce runs in runBlocking's scope with an unlimited buffer, so both states can be sent
        // before either is received.
        val states = produce(capacity = Channel.UNLIMITED) {
            // The 7 given to the controller is the reason reported while the constraint is unmet.
            val listeners = listOf(ConstraintListener(ConstraintController(7), this))
            // Kind 21 sends each listener a state for the tracker's current value: false gives
            // ConstraintsUnmet(7), true gives the shared ConstraintsMet instance.
            run(21, listeners, tracker)
            tracker.currentState = true
            run(21, listeners, tracker)
        }
        assertEquals(ConstraintsUnmet(7), states.receive())
        assertSame(ConstraintsMet.INSTANCE, states.receive())
    }

    @Test
    fun backgroundChannelNeedsAStoredHandle() {
        val context = RuntimeEnvironment.getApplication()
        // Resetting the static channel keeps one left over from another test from satisfying these
        // assertions.
        DownloaderCallbacks.backgroundChannel = null
        val none = CompletableDeferred<MethodChannel?>()
        // With no stored handle, kind 24 completes the deferred with null and stores no channel.
        run(24, context, none)
        assertNull(none.getCompleted())
        assertNull(DownloaderCallbacks.backgroundChannel)
        Prefs.get(context).edit().putLong("com.bbflight.background_downloader.callbackDispatcherRawHandle", 6L).commit()
        val unknown = CompletableDeferred<MethodChannel?>()
        // A stored handle with no registered callback information also gives null.
        run(24, context, unknown)
        assertNull(unknown.getCompleted())
        Prefs.get(context).edit().putLong("com.bbflight.background_downloader.callbackDispatcherRawHandle", 5L).commit()
        // Once information is registered for the stored handle, kind 24 creates a channel,
        // completes the deferred with it and keeps it in the static field.
        FlutterCallbackInformation.callbacks[5L] = FlutterCallbackInformation("callbackDispatcher")
        val deferred = CompletableDeferred<MethodChannel?>()
        run(24, context, deferred)
        assertNotNull(deferred.getCompleted())
        assertSame(deferred.getCompleted(), DownloaderCallbacks.backgroundChannel)
    }

    private fun captureResult(tag: Long?): TotalCaptureResult {
        // The request tag and the result's request are set through reflection on framework fields,
        // because these objects offer no public setters.
        val request = ReflectionHelpers.callConstructor(CaptureRequest::class.java)
        ReflectionHelpers.setField(request, "mUserTag", tag)
        return TotalCaptureResultBuilder.newBuilder().build().also { ReflectionHelpers.setField(it, "mRequest", request) }
    }

    @Test
    fun sessionUpdateWaitsForAResultOfTheNewConfig() {
        val control = ControlSession { it.run() }
        // Updating the config advances the session id, which the test expects to be 2 here.
        control.updateSessionConfig()
        // This future is expected to settle only on a capture result tagged with the current
        // session id.
        val future = FutureAdapter.getFuture(MultiCallback(control, 0))
        assertEquals(2L, control.sessionId)
        // A result tagged 1, an older id, leaves the future pending.
        run(28, control.dispatcher, captureResult(1L))
        assertFalse(future.isDone)
        // Tag 2 settles it, and the waiting listener is removed from the dispatcher.
        run(28, control.dispatcher, captureResult(2L))
        assertTrue(future.isDone)
        assertTrue(control.dispatcher.listeners.isEmpty())
    }

    @Test
    fun onlyListenersReturningFalseStay() {
        val dispatcher = ControlSession { it.run() }.dispatcher
        val keep = CaptureResultListener { got.add(it); false }
        dispatcher.listeners.addAll(listOf(keep, CaptureResultListener { true }))
        // Kind 28 calls each listener with the result; those returning true are removed, so keep
        // sees the null result and stays.
        run(28, dispatcher, null)
        assertEquals(setOf(keep), dispatcher.listeners)
        assertEquals(listOf(null), got)
    }

    @Test
    fun captureCallbackSettlesItsFuture() {
        val result = p_2()
        // Kind 26 settles the completer with the given result; kind 27 fails it with an exception
        // whose message includes the failure reason.
        val completed = FutureAdapter.getFuture { run(26, k_2(it), result); "c" }
        val failed = FutureAdapter.getFuture { run(27, k_2(it), FailureInfo(1)); "f" }
        assertSame(result, completed.get())
        assertTrue(assertThrows(ExecutionException::class.java) { failed.get() }.cause!!.message!!.contains("reason=1"))
    }

    @Test
    fun repeatingUseCaseIsAttachedOnlyWhenItsIdIs() {
        val session = CameraSession()
        // The steps add up: nothing set, then the use case set but not attached, then attached
        // too; only the last answers true.
        val answers = (0..2).map {
            if (it == 1) session.repeatingUseCase = "metering"
            if (it == 2) session.attachState.attached.add(CameraSession.useCaseId("metering"))
            FutureAdapter.getFuture { c -> run(29, session, c); "a" }.get()
        }
        assertEquals(listOf(false, false, true), answers)
    }

    @Test
    fun handOnsToOutsideCode() {
        val service = Robolectric.setupService(JobInfoSchedulerService::class.java)
        // Kind 12 finishes the job without asking for a reschedule.
        run(12, service, null)
        assertTrue(shadowOf(service).isJobFinished && !shadowOf(service).isRescheduleNeeded)
        // Kind 13 forwards the removal notification to the listener, which records its key.
        run(13, RemovalListener<String, Int> { got.add(it.key) }, RemovalNotification.create("k", 1, RemovalCause.EXPIRED))
        // Kind 14 answers the pending result with an UNPAID error carrying the message.
        run(14, RazorpayDelegate().apply { pendingResult = result }, "no payment service")
        val barcodes = BarcodeHandler()
        barcodes.onListen(null, object : EventChannel.EventSink {
            override fun success(event: Any?) { got.add((event as Map<*, *>)["data"] ?: event) }
            override fun error(code: String?, message: String?, details: Any?) {}
            override fun endOfStream() {}
        })
        // The sink records an event's data entry when it has one, otherwise the whole event.
        run(17, barcodes, mapOf("x" to 1))
        run(18, MobileScannerHandler(barcodes), listOf("code"))
        run(19, MobileScannerHandler(barcodes), "no camera")
        // Kind 20 answers with the texture id and the size, the width and height as doubles.
        run(20, result, MobileScannerStartParameters(640, 480, 9L))
        // Kind 22 is expected to answer true for this array; kind 23 answers PRINT_ERROR with the
        // exception's message.
        run(22, PrintingJob(result), booleanArrayOf(true))
        run(23, PrintingJob(result), Exception("jammed"))
        // One list covers all the kinds, so the order of the runs is part of the expectation.
        assertEquals(listOf("k", "UNPAID no payment service", mapOf("x" to 1), listOf("code"), "no camera",
            mapOf("textureId" to 9L, "size" to mapOf("width" to 640.0, "height" to 480.0)), true, "PRINT_ERROR jammed"), got)
    }
}
