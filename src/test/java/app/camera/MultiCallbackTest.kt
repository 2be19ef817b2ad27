/*
 * Exercises MultiCallback and MultiCallback2 under Robolectric, so that location, assets,
 * SurfaceTexture and the main looper all behave as on a device. Each takes a target object and an
 * integer kind, and a single callback method call on the wrapper acts on that target. Every test
 * builds a real target, such as an image processor, a future, a location checker, an asset copier
 * or an event store. It then fires one interface method and asserts the side effect on the target
 * or on a shared recorder. Replies and plain lists gather outcomes in arrival order, so one
 * equality check covers a whole sequence of calls.
 */
package app.camera

import adapter.FutureAdapter
import android.content.Context
import android.graphics.SurfaceTexture
import android.location.*
import android.util.Size
import android.view.Surface
import android.widget.TextView
import androidx.camera.core.impl.*
import assets.AssetCopier
import capture.CaptureSession
import com.google.ai.edge.localagents.rag.models.AsyncProgressListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.*
import com.google.android.datatransport.runtime.scheduling.persistence.*
import com.google.android.gms.location.*
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.SettableFuture
import com.google.mediapipe.tasks.core.OutputHandler
import com.google.mediapipe.tasks.core.logging.TasksStatsLogger
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.llfbandit.record.methodcall.a_2
import dev.steenbakker.mobile_scanner.*
import errors.ErrorCodes
import geolocation.PositionCallback
import inference.ResponseStream
import io.flutter.embedding.android.KeyboardManager
import io.flutter.plugin.common.*
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.*
import lifecycle.CameraProviderHolder
import location.*
import model.PartialResult
import okhttp3.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import processing.*
import scanner.ScanFailureCallback
import work.executeAsync

/**
 * Appends one entry per reply in call order: the value on success, only the code on error (message
 * and details are dropped), and the literal "notImplemented" otherwise.
 */
class Replies : MethodChannel.Result {
    val log = mutableListOf<Any?>()
    override fun success(result: Any?) { log += result }
    override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { log += errorCode }
    override fun notImplemented() { log += "notImplemented" }
}

@RunWith(RobolectricTestRunner::class)
class MultiCallbackTest {
    /**
     * The Robolectric application, used for system services, bundled assets and the files
     * directory.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun orientationTurnsEachOutputRelativeToItsOwnRotation() {
        // The rotations are 0, 270 and a mirrored 0; the expected outputs show the result depends
        // on each output's own rotation and its mirror flag, not on the event alone.
        val outputs = listOf(OutputConfig(0, false), OutputConfig(270, false), OutputConfig(0, true))
            .associateWith { OutputSurface() }
        // For an event of 90 the test expects 90 for the plain 0 output, 180 for the 270 output
        // and 270 for the mirrored 0 output.
        MultiCallback(outputs, 0).onOrientationChanged(OrientationEvent(90))
        assertEquals(listOf(90, 180, 270), outputs.values.map { it.rotationDegrees })
    }

    @Test
    fun imageReadyIsCountedAndProcessedOrElseDiscarded() {
        val taken = mutableListOf<AutoCloseable>()
        val processor = ImageProcessor { taken += it }
        // Starts at -1 so the assertion also proves the lambda ran at all.
        var pendingSeen = -1
        var closed = 0
        val image = AutoCloseable { closed++ }
        // The lambda reads pendingCount while the image is being fetched; seeing 1 there and 0
        // afterwards shows the count is raised before the fetch and dropped after processing, and
        // the image is also closed once.
        MultiCallback(processor, 1).a(M_2 { pendingSeen = processor.pendingCount; image })
        assertEquals(listOf(1, 0, 1), listOf(pendingSeen, processor.pendingCount, closed))
        assertEquals(listOf(image), taken)
        // With no processor the image is only closed, taking the close count from 1 to 2.
        MultiCallback(null, 0).a(M_2 { image })
        assertEquals(2, closed)
        // A null image and an exception from the lambda must both be absorbed; the test fails if
        // either call throws.
        MultiCallback(null, 0).a(M_2 { null })
        MultiCallback(null, 0).a(M_2 { throw IllegalStateException("too many images") })
    }

    @Test
    fun completersGoWhereEachKindKeepsThem() {
        val input = SettableFuture.create<Any?>()
        // Kind 4 on a SettableFuture gives a future that follows it, so setting "v" only
        // afterwards still completes it.
        val propagated = FutureAdapter.getFuture(MultiCallback(input, 4))
        input.set("v")
        val settable = SettableResult()
        // Kind 6 stores a completer on the SettableResult, which the test then completes directly
        // with 1.
        val settableFuture = FutureAdapter.getFuture(MultiCallback(settable, 6))
        settable.completer!!.set(1)
        val output = SurfaceOutput()
        // Kind 7 ties completion to the output being closed; isDone is checked after close() is
        // called.
        val closed = FutureAdapter.getFuture(MultiCallback(output, 7))
        output.close()
        assertEquals(listOf("v", 1, true), listOf(propagated.get(), settableFuture.get(), closed.isDone))
        // assertSame shows apply with kind 0 hands back the session's own future object, not a
        // wrapper.
        assertSame(input, MultiCallback(PendingSession().apply { future = input }, 0).apply(null))
    }

    @Test
    fun settingsTaskAnswersWhetherLocationIsUsable() {
        val replies = Replies()
        val check = MultiCallback(LocationServiceCheck(replies), 0)
        // The first constructor argument is false in both of the first two calls, so the true and
        // false answers follow the second argument.
        check.onComplete(Task(LocationSettingsResponse(LocationSettingsStates(false, true)), null))
        check.onComplete(Task(LocationSettingsResponse(LocationSettingsStates(false, false)), null))
        // Missing states answer false, while a failed task or one with neither result nor
        // exception answers the error code instead.
        check.onComplete(Task(LocationSettingsResponse(null), null))
        check.onComplete(Task(null, Exception("no settings")))
        check.onComplete(Task(null, null))
        val off = "LOCATION_SERVICES_DISABLED"
        assertEquals(listOf(true, false, false, off, off), replies.log)
    }

    @Test
    fun positionsReachThePositionCallbackAndUpdatesStartOnceSettingsAllow() {
        val got = mutableListOf<Any?>()
        // Both lambdas append to got, so only the combined order is asserted.
        val callback = PositionCallback({ got += it }, { got += it })
        val last = Location("gps")
        MultiCallback(callback, 0).onSuccess(last)
        MultiCallback(callback, 0).onSuccess(null)
        MultiCallback(callback, 0).onFailure(Exception("no fix"))
        // A null last location is forwarded as null rather than reported as an error.
        assertEquals(listOf(last, null, ErrorCodes.errorWhileAcquiringPosition), got)
        val manager = context.getSystemService(LocationManager::class.java)!!
        // The shadow manager only serves updates for an enabled provider.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The direct executor delivers locations inline, so the simulated fix is recorded before
        // the assertion.
        val updater = LocationUpdater(manager, LocationRequest.Builder(1000).build(), callback, Executor { it.run() })
        // Kind 25 treats a successful settings check as the cue to start updates.
        MultiCallback(updater, 25).onSuccess(null)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.0 })
        assertEquals(52.0, (got.last() as Location).latitude, 0.0)
    }

    @Test
    fun copyAssetToFileCopiesOrAnswersCopyError() {
        val handler = MultiCallback(AssetCopier(context), 0)
        val dest = File(context.filesDir, "copied/README.md")
        val replies = Replies()
        val args = mapOf("assetPath" to "geoid_map/README.md", "destPath" to dest.path)
        // The three calls cover a full copy, a missing destPath (answered COPY_ERROR) and an
        // unknown method name (answered notImplemented).
        handler.onMethodCall(MethodCall("copyAssetToFile", args), replies)
        handler.onMethodCall(MethodCall("copyAssetToFile", args - "destPath"), replies)
        handler.onMethodCall(MethodCall("deleteFile", args), replies)
        // Byte comparison against the bundled asset proves the copy is exact.
        assertEquals(context.assets.open("geoid_map/README.md").readBytes().toList(), dest.readBytes().toList())
        assertEquals(listOf("success", "COPY_ERROR", "notImplemented"), replies.log)
    }

    @Test
    fun progressEmitsPartialResultsAndAnEmptyFinalOne() {
        val stream = ResponseStream()
        // A null chunk that is not final produces no result; only "Hel" is emitted from this loop.
        for (value in listOf("Hel", null)) MultiCallback(stream, 0).run(value, false)
        // A final call with null text still emits one result, with empty text and the done flag
        // set.
        MultiCallback(stream, 0).run(null, true)
        // replayCache must keep both emissions for this check to see them.
        assertEquals(listOf(PartialResult("Hel", false), PartialResult("", true)), stream.partialResults.replayCache)
    }

    @Test
    fun handOnsToOutsideCode() {
        // The store is given 60 000; "old" is stamped at 0, far beyond that, while "new" carries
        // the current time.
        val store = EventStore(60_000).apply {
            events["old"] = EventStore.Event("cct", 0)
            events["new"] = EventStore.Event("cct", System.currentTimeMillis())
        }
        // Kind 12 returns 1 for these two events.
        assertEquals(1, MultiCallback(store, 12).execute())
        val metrics = ClientHealthMetricsStore().apply { recordLogEventDropped(2, "src") }
        // The dropped count comes back as a Long keyed by the source name.
        assertEquals(mapOf("src" to 2L), MultiCallback(metrics, 13).execute())
        val scheduled = mutableListOf<String>()
        // Exactly one scheduling call, for "cct", is expected from the store's contents.
        MultiCallback(WorkInitializer(store) { scheduled += it }, 14).execute()
        assertEquals(listOf("cct"), scheduled)
        // Kinds 15 and 16 build a new instance from a Constructor and from a Class respectively.
        assertTrue(MultiCallback(ArrayList::class.java.getDeclaredConstructor(), 15).construct() is ArrayList<*>)
        assertTrue(MultiCallback(ArrayList::class.java, 16).construct() is ArrayList<*>)
        val listener = object : EventListener() {}
        // A proxy whose handler returns null for every method, used only as the argument to
        // create.
        val call = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Call::class.java)) { _, _, _ -> null } as Call
        // The factory returns the listener itself for any call.
        assertSame(listener, MultiCallback(listener, 0).create(call))
        assertTrue(MultiCallback(arrayOf<Class<*>>(TextView::class.java), 0).run(TextView(context)))
        var handled = false
        MultiCallback(KeyboardManager.Responder.OnKeyEventHandledCallback { handled = it }, 0).onFrameworkResponse(true)
        assertTrue(handled)
        val events = mutableListOf<CaptureEvent>()
        val capture = CaptureEvent()
        MultiCallback(object : CameraEventListener {
            override fun onCaptureResult(result: CaptureEvent) { events += result }
        }, 0).onCaptureResult(capture)
        assertEquals(listOf(capture), events)
        val scanner = BarcodeScanner()
        // Kind 20 closes the scanner even for a task carrying neither result nor exception.
        MultiCallback(scanner, 20).onComplete(Task(null, null))
        assertTrue(scanner.closed)
        val replies = Replies()
        MultiCallback(PendingRequest(replies), 22).onComplete(Task(listOf("code"), null))
        MultiCallback(ScanFailureCallback(replies), 19).onFailure(Exception("no camera"))
        MultiCallback(b_2 { replies.log += it }, 18).onSuccess("barcodes")
        MultiCallback(a_2(replies), 21).onSuccess("recorded")
        // ScanFailureCallback answers with the error code "MobileScanner", which Replies keeps in
        // place of the exception.
        assertEquals(listOf(listOf("code"), "MobileScanner", "barcodes", "recorded"), replies.log)
    }
}

@RunWith(RobolectricTestRunner::class)
class MultiCallback2Test {
    /**
     * Unwraps the cause of the ExecutionException; the assertion fails if get() completes
     * normally.
     */
    private fun failure(f: java.util.concurrent.Future<*>) = assertThrows(ExecutionException::class.java) { f.get() }.cause

    @Test
    fun sessionOpensOnlyWithEverySurface() {
        val deferrables = arrayListOf(F_2(), F_2())
        val open = MultiCallback2(0, CaptureSession(), deferrables)
        // The null sits at index 1, and the error names deferrables[1], so the position of the
        // missing surface picks the deferrable reported.
        assertSame(deferrables[1], (failure(open.apply(listOf(Any(), null))) as E_2).surface)
        // An empty list fails with IllegalArgumentException instead of opening.
        assertTrue(failure(open.apply(emptyList<Any>())) is IllegalArgumentException)
        val surfaces = listOf(Any())
        // With every surface present, the future yields the same list instance.
        assertSame(surfaces, open.apply(surfaces).get())
    }

    @Test
    fun runtimeSetsUpOnItsExecutorAndTheProviderWaitsForIt() {
        val context = RuntimeEnvironment.getApplication()
        val queued = mutableListOf<Runnable>()
        // The executor only queues work, so setup stays pending until the test runs it.
        val runtime = CameraRuntime(context, Executor { queued += it })
        val holder = CameraProviderHolder()
        val ready = holder.initialize(runtime)
        // The provider's future cannot finish before the runtime's setup task has run.
        assertFalse(ready.isDone)
        // single() also asserts that exactly one task was queued.
        queued.single().run()
        assertSame(context, runtime.context)
        assertTrue(ready.isDone && runtime.initFuture.isDone)
    }

    @Test
    fun rendererIsSetUpOnceOnItsThread() {
        // The direct executor makes init run inline, so get() returns at once.
        val processor = RenderProcessor { it.run() }
        val input = RendererInput()
        processor.init(input).get()
        assertSame(input, processor.input)
        // A second init is reported through the returned future as IllegalStateException, not
        // thrown by the call.
        assertTrue(failure(processor.init(RendererInput())) is IllegalStateException)
    }

    @Test
    fun actionRunsOnTheExecutorUnlessCancelledFirst() {
        val pool = Executors.newSingleThreadExecutor()
        // Both the value and a thrown error travel through the returned future.
        assertEquals(42, pool.executeAsync { 42 }.get())
        assertTrue(failure(pool.executeAsync { error("bad") }) is IllegalStateException)
        val gate = CountDownLatch(1)
        // Occupies the only worker thread, so the next task waits in the queue.
        pool.execute { gate.await() }
        var ran = false
        // Cancelling while still queued must stop the action from ever running.
        pool.executeAsync { ran = true }.cancel(false)
        gate.countDown()
        pool.shutdown()
        // Shutdown and awaiting termination let the queue drain before ran is checked.
        pool.awaitTermination(5, TimeUnit.SECONDS)
        assertFalse(ran)
    }

    @Test
    fun handOnsToOutsideCode() {
        val seen = mutableListOf<Any?>()
        val observer = object : L_2 {
            override fun a(source: M_2) {}
            override fun a(value: Any?) { seen += value }
        }
        val image = AutoCloseable { seen += "closed" }
        val processor = ImageProcessor { seen += it }
        val callback = MultiCallback(null, 0)
        // Kind 1 passes the image to the processor before closing it, giving seen the image then
        // "closed", and the pending count returns to 0.
        MultiCallback2(1, ImageReaderWrapper { image }, MultiCallback(processor, 1)).a(M_2 { null })
        // The observer receives the MultiCallback object itself, which appears third in seen.
        MultiCallback2(0, callback, observer).a(M_2 { null })
        val answer = StringBuilder("A")
        // "b" is appended to the builder, making "Ab", and the listener gets "b" with done true,
        // recorded as "btrue".
        MultiCallback2(0, answer, AsyncProgressListener<String> { p, done -> seen += "$p$done" }).run("b", true)
        val store = EventStore(60_000).apply { events["e1"] = EventStore.Event("cct", 0) }
        val metrics = ClientHealthMetricsStore()
        val uploader = Uploader(store, metrics)
        // Kind 8 with the id list removes "e1" from the store.
        MultiCallback2(8, uploader, listOf("e1")).execute()
        // The Int count 3 is recorded and read back as 3L.
        MultiCallback2(0, uploader, hashMapOf("src" to 3)).execute()
        val logger = TasksStatsLogger()
        MultiCallback2(0, OutputHandler { seen.add(it) }, logger).process(listOf("packet"))
        assertEquals(listOf(image, "closed", callback, "btrue", listOf("packet")), seen)
        assertEquals(0, processor.pendingCount)
        assertEquals(listOf("Ab", true, mapOf("src" to 3L), 1), listOf(answer.toString(), store.events.isEmpty(), metrics.loadClientMetrics(), logger.invocations))
        // A 4 by 3 request; with a direct executor the session future holds a Surface right after
        // onRequest.
        val request = SurfaceRequest(Size(4, 3), SurfaceNode())
        MultiCallback2(0, MobileScanner(SurfaceTexture(0)), Executor { it.run() }).onRequest(request)
        assertTrue(request.sessionFuture.get() is Surface)
    }
}
