/*
 * Drives TaskRunnable, which takes a target and an integer kind and performs one action on that
 * target when run() is called. The targets span camera state, outputs, futures, lifecycle,
 * dispatch, sessions and transport work. Most tests go through the private run helper and then
 * inspect the target's state. Several run the same task twice to show the second run changes
 * nothing, and two rely on their own queue or on Robolectric's main looper instead.
 */
package app.camera

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.camera.core.impl.*
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import dev.steenbakker.mobile_scanner.MobileScanner
import io.flutter.plugin.platform.PlatformViewsController
import androidx.lifecycle.X_2 as X
import androidx.lifecycle.n_2.*
import adapter.FutureAdapter.getFuture
import camera2.*
import camera2.InternalState.*
import com.google.common.util.concurrent.SettableFuture
import connectivity.*
import dispatch.*
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Job
import net.nfet.flutter.printing.PrintingJob
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import processing.*

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    // Builds and runs the task immediately on the calling thread.
    private fun run(target: Any?, kind: Int) = TaskRunnable(target, kind).run()

    @Test fun pendingRequestIsHandedOnOnce() {
        // The worker's executor only queues, so requests pile up until the loop below drains them.
        val queued = ArrayDeque<Runnable>()
        val worker = RequestWorker { queued.add(it) }
        val runs = mutableListOf<String>()
        // All three arrive before anything runs: "a" is taken, "b" is pending, and "c" replaces
        // "b", so "b" never runs.
        worker.process { runs += "a" }
        worker.process { runs += "b" }
        worker.process { runs += "c" }
        while (queued.isNotEmpty()) queued.removeFirst().run()
        assertEquals(listOf("a", "c"), runs)
        // After draining, no request is left current or pending.
        assertTrue(worker.pendingRequest == null && worker.currentRequest == null)
    }

    @Test fun deferredTaskAndReleaseTask() {
        var n = 0
        run(DeferredTask { n++ }, 1)
        val release = resources.ReleaseTask { n += 10 }
        // The release body runs only once despite two runs, giving 1 + 10 = 11.
        run(release, 2); run(release, 2)
        assertEquals(11, n)
    }

    @Test fun networkTransportsAreSent() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        // Gives the active network a Wi-Fi transport in the shadow.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val events = ArrayList<Any?>()
        ConnectivityStreamHandler(Connectivity(cm)).onListen(null, object : EventChannel.EventSink {
            override fun success(event: Any?) { events.add(event) }
            override fun error(code: String, message: String?, details: Any?) {}
            override fun endOfStream() {}
        })
        // Events are posted to the main looper, so it must be idled before checking.
        shadowOf(Looper.getMainLooper()).idle()
        // One event listing the single transport name.
        assertEquals(listOf(listOf("wifi")), events)
    }

    @Test fun outputsClose() {
        val output = SurfaceOutput()
        // A future completed when the output closes; kind 4 closes it, so get() returns null.
        val closed = getFuture(MultiCallback(output, 7))
        run(output, 4)
        assertNull(closed.get())
        val other = SurfaceOutput().also { run(PendingSurface(it), 5) }
        assertTrue(other.closed)
    }

    @Test fun pendingConversionSettlesItsFuture() {
        val ok = ArrayList<PendingConversion>()
        // getFuture hands its completer to the lambda; the conversion turns 2 into 2 * 3 = 6.
        val good = getFuture { ok.add(PendingConversion(2, { (it as Int) * 3 }, it)) }
        val bad = getFuture { ok.add(PendingConversion(2, { error("no") }, it)) }
        ok.forEach { run(it, 6) }
        assertEquals(6, good.get())
        // A throwing conversion settles the future exceptionally.
        assertThrows(Exception::class.java) { bad.get() }
    }

    @Test fun releasedResultCancelsItsPendingFuture() {
        val result = SettableResult()
        val future = getFuture(MultiCallback(result, 6))
        // Kind 7 cancels the future obtained earlier through kind 6.
        run(result, 7)
        assertTrue(future.isCancelled)
    }

    @Test fun catalogOutputsClose() {
        val output = SurfaceOutput()
        val surface = OutputSurface(output)
        run(OutputCatalog(OutputMap().apply { put(OutputConfig(0, false), surface) }), 9)
        // A catalog with no map must run without throwing.
        run(OutputCatalog(null), 9)
        // Closing the catalog closes both the OutputSurface and the output inside it.
        assertTrue(surface.closed && output.closed)
    }

    @Test fun cameraOpensOnlyInItsState() {
        val camera = CameraImpl().apply { state = PENDING_OPEN }
        // In PENDING_OPEN, kind 11 moves the camera to OPENING.
        run(PendingOpenCheck(camera), 11)
        assertEquals(OPENING, camera.state)
        run(OpenedCheck(camera), 12)
        // Kind 12 does not open a session while the camera is only OPENING.
        assertFalse(camera.sessionOpened)
        camera.state = OPENED
        run(PendingOpenCheck(camera), 11)
        run(OpenedCheck(camera), 12)
        // Once OPENED, kind 11 leaves the state alone and kind 12 opens the session.
        assertTrue(camera.sessionOpened && camera.state == OPENED)
    }

    @Test fun reopenForcesOnlyWhenActive() {
        val camera = CameraImpl().apply { available = false; state = REOPENING }
        val callback = StateCallback(camera)
        // From REOPENING with the camera unavailable, the task moves it to PENDING_OPEN.
        run(X(callback), 24)
        assertEquals(PENDING_OPEN, camera.state)
        // Running again from PENDING_OPEN throws, so the task needs REOPENING to start.
        assertThrows(IllegalStateException::class.java) { run(X(callback), 24) }
        camera.state = REOPENING
        callback.activeResuming = true; callback.errorCode = 1
        // With d set the camera stays in REOPENING.
        run(X(callback).apply { d = true }, 24)
        assertEquals(REOPENING, camera.state)
        run(X(callback), 24)
        // Without d, and with activeResuming and an error code, it forces the open and moves to
        // OPENING.
        assertEquals(OPENING, camera.state)
    }

    @Test fun compositeFutureAndJobAreCancelled() {
        val input = SettableFuture.create<Any>()
        // The true flag makes the composite cancel its inputs.
        run(futures.CompositeFuture(listOf(input), true), 13)
        val job = Job()
        // A null target with kind 15 must not throw.
        run(job, 15); run(null, 15)
        assertTrue(input.isCancelled && job.isCancelled)
    }

    @Test fun pauseIsSentBeforeStop() {
        fun events(started: Int, resumed: Int): List<Any> {
            // started and resumed go into c and d; the assertion below expects f to become true
            // exactly when ON_STOP was dispatched.
            val owner = androidx.lifecycle.J_2().apply { c = started; d = resumed; e = false; f = false }
            val seen = ArrayList<Any>()
            owner.i.observers.add { seen.add(it) }
            run(owner, 14)
            assertEquals(ON_STOP in seen, owner.f)
            return seen
        }
        // With both counts at 0 the owner pauses and then stops; a started count of 1 stops only
        // the pause, and a resumed count of 1 sends nothing.
        assertEquals(listOf(ON_PAUSE, ON_STOP), events(0, 0))
        assertEquals(listOf(ON_PAUSE), events(1, 0))
        assertEquals(emptyList<Any>(), events(0, 1))
    }

    @Test fun pendingDispatchRunsOnce() {
        var runs = 0
        val dispatch = PendingDispatch { runs++ }
        // The second run finds nothing pending and does nothing.
        run(dispatch, 17); run(dispatch, 17)
        assertEquals(1, runs)
        dispatch.pending = Runnable { error("boom") }
        assertThrows(IllegalStateException::class.java) { run(dispatch, 17) }
        // When the pending runnable throws, the error propagates and pending is left set.
        assertNotNull(dispatch.pending)
    }

    @Test fun debouncerFiresLatestOnce() {
        val fired = ArrayList<Any?>()
        val debouncer = Debouncer { fired.add(it) }
        debouncer.submit(1); debouncer.submit(2)
        run(debouncer, 18); run(debouncer, 18)
        // Two submits before any run fire only once, with the latest value 2.
        assertEquals(listOf<Any?>(2), fired)
    }

    @Test fun sessionsCloseInOrder() {
        val seen = ArrayList<String>()
        val a = SynchronizedSession { _, e -> seen.add("a $e") }
        val b = SynchronizedSession { _, e -> seen.add("b $e") }
        // Sessions close in set order, which is b then a.
        run(linkedSetOf(b, a), 25)
        run(a, 26)
        val controller = SessionController(b)
        // The controller finishes b only once across two runs.
        run(controller, 27); run(controller, 27)
        assertEquals(listOf("b closed", "a closed", "a finished", "b finished"), seen)
    }

    @Test fun batchFlushesTogether() {
        val flushed = ArrayList<List<Any?>>()
        val batch = Batch { flushed.add(it) }
        batch.items.addAll(listOf(1, 2))
        // Both items are flushed in one call, and the second run flushes nothing.
        run(batch, 99); run(batch, 99)
        assertEquals(listOf(listOf<Any?>(1, 2)), flushed)
    }

    @Test fun handsOnToOutsideCode() {
        // Kind 8 must leave the field e completed.
        val surface = F_2().also { run(it, 8) }
        val capture = getFuture { run(k_2(it), 22) }
        val store = EventStore(60_000).apply { events["1"] = EventStore.Event("ctx", System.currentTimeMillis()) }
        val scheduled = ArrayList<String>()
        run(WorkInitializer(store) { scheduled.add(it) }, 16)
        val scanner = MobileScanner(null).apply { scannerTimeout = true }
        run(scanner, 19)
        val views = PlatformViewsController().apply { views[1] = "view" }
        run(views, 20)
        val replies = ArrayList<Any?>()
        run(PrintingJob(object : MethodChannel.Result {
            override fun success(result: Any?) { replies.add(result) }
            override fun error(code: String, message: String?, details: Any?) {}
            override fun notImplemented() {}
        }), 21)
        // The pool holds one d0_2 entry, and a separate d0_2 instance is passed below.
        val pool = a0_2().apply { entries.add(d0_2()) }
        TaskRunnable(pool, d0_2()).run()
        assertTrue(surface.e.isDone && capture.isCancelled && !scanner.scannerTimeout && views.views.isEmpty())
        // The store's single backend "ctx" is scheduled, and the print job answers false.
        assertEquals(listOf<Any?>("ctx", false), scheduled + replies)
        // The pool ends empty even though the instance passed differs from the one added.
        assertTrue(pool.entries.isEmpty())
    }
}
