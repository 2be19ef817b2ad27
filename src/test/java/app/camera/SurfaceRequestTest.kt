/*
 * Checks the result code that SurfaceRequest passes to a SurfaceResultConsumer under three
 * orderings: a provided surface whose internal surface later terminates, termination before any
 * surface arrives, and the request refusing through a failed session completer. Results are
 * asserted right after each call, so the listener has already run by then.
 */
package app.camera

import android.graphics.SurfaceTexture
import android.util.Size
import android.view.Surface
import core.SurfaceResultConsumer
import executors.SimpleExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import processing.SurfaceNode

@RunWith(RobolectricTestRunner::class)
class SurfaceRequestTest {
    /**
     * Keeps only the code from each report, in arrival order.
     */
    private val results = ArrayList<Int>()
    private val listener = SurfaceResultConsumer { code, _ -> results.add(code) }
    /**
     * A real Surface shared by each test and released after it.
     */
    private val surface = Surface(SurfaceTexture(0))

    @After
    fun release() = surface.release()

    @Test
    fun providedSurfaceIsReportedUsedOnlyAfterTermination() {
        val request = SurfaceRequest(Size(640, 480), SurfaceNode())
        request.provideSurface(surface, SimpleExecutor.INSTANCE, listener)
        assertSame(surface, request.sessionFuture.get())
        // The request is not released while its surface is still in use.
        assertFalse(request.releaseFuture.isDone)
        // No report is sent at provide time; a used surface is reported only once it terminates.
        assertTrue(results.isEmpty())

        request.internalSurface.terminationFuture.set(null)
        // Termination reports code 0 for the surface that was used.
        assertEquals(listOf(0), results)
        request.provideSurface(surface, SimpleExecutor.INSTANCE, listener)
        // A second provide on the same request is answered at once with 2.
        assertEquals(listOf(0, 2), results)
    }

    @Test
    fun terminationBeforeAnySurfaceCancelsTheRequest() {
        val request = SurfaceRequest(Size(640, 480), SurfaceNode())
        request.internalSurface.terminationFuture.set(null)
        // Termination with no surface cancels the session and completes the release.
        assertTrue(request.sessionFuture.isCancelled)
        assertTrue(request.releaseFuture.isDone)
        // The cancellation future has been settled (cancelled) along the way.
        assertFalse(request.surfaceCompleter.set(null))
        request.provideSurface(surface, SimpleExecutor.INSTANCE, listener)
        // A surface offered after cancellation is reported at once with 1.
        assertEquals(listOf(1), results)
    }

    @Test
    fun surfaceRefusedByTheRequestIsReportedAtOnce() {
        val request = SurfaceRequest(Size(640, 480), SurfaceNode())
        request.sessionCompleter.setException(IllegalStateException("no surface"))
        // The status finishes quietly, so later termination changes nothing.
        assertEquals(null, request.releaseFuture.get())
        request.provideSurface(surface, SimpleExecutor.INSTANCE, listener)
        // The refused request answers a late surface with 3.
        assertEquals(listOf(3), results)
    }
}
