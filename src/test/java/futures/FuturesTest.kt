/*
 * Checks the future helpers. A future made through FutureAdapter hands its completer to the
 * caller. Propagation carries one future's outcome into a completer. A non-cancellable wrapper
 * shields the future it wraps. CallbackListener delivers a future's outcome to a Guava
 * FutureCallback.
 */
package futures

import adapter.FutureAdapter
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.SettableFuture
import concurrent.FutureCompleter
import executors.SimpleExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class FuturesTest {
    private var completer: FutureCompleter? = null
    /**
     * getFuture passes the completer to the block, which this helper keeps in a field, and the
     * block's return value shows up in the future's toString.
     */
    private fun newFuture() = FutureAdapter.getFuture { completer = it; "tag-x" }

    @Test
    fun completerSettlesOnceAndCancelListenersOnlyHearTheHolder() {
        val future = newFuture()
        assertTrue(future.toString().contains("tag-x"))
        var heard = 0
        completer!!.addCancelListener({ heard++ }, SimpleExecutor.INSTANCE)
        // The first set wins; later attempts to settle, cancel included, report false, and the
        // value stays 1.
        assertTrue(completer!!.set(1))
        assertFalse(completer!!.setException(RuntimeException()))
        assertFalse(future.cancel(true))
        assertEquals(1, future.get())

        val cancelled = newFuture()
        val c = completer!!
        c.addCancelListener({ heard++ }, SimpleExecutor.INSTANCE)
        // Cancelling through the future runs the cancel listener and makes a later set fail.
        assertTrue(cancelled.cancel(false))
        assertFalse(c.set(2))
        assertEquals(1, heard)

        newFuture()
        completer!!.addCancelListener({ heard++ }, SimpleExecutor.INSTANCE)
        // setCancelled through the completer does not run the cancel listener, so heard stays at
        // 1; only cancelling through the future itself does.
        assertTrue(completer!!.setCancelled())
        assertEquals(1, heard)

        // An exception thrown by the block fails the future, and get wraps it in
        // ExecutionException.
        val failed = FutureAdapter.getFuture { throw IllegalStateException("boom") }
        assertEquals("boom", assertThrows(ExecutionException::class.java) { failed.get() }.cause!!.message)
    }

    @Test
    fun propagateHandsOnOutcomeAndCancelsInputOnlyWhenAsked() {
        val input = SettableFuture.create<Any>()
        val out = newFuture()
        // With false, the output takes on the input's outcome, here its failure.
        FutureUtils.propagate(false, input, completer, SimpleExecutor.INSTANCE)
        input.setException(IllegalArgumentException("bad"))
        assertTrue(assertThrows(ExecutionException::class.java) { out.get() }.cause is IllegalArgumentException)

        val watched = SettableFuture.create<Any>()
        val outer = newFuture()
        // With true, cancelling the output also cancels the input.
        FutureUtils.propagate(true, watched, completer, SimpleExecutor.INSTANCE)
        outer.cancel(true)
        assertTrue(watched.isCancelled)

        val kept = SettableFuture.create<Any>()
        // Cancelling the wrapper leaves the wrapped future as it was.
        FutureHelpers.nonCancellable(kept).cancel(true)
        assertFalse(kept.isCancelled)
    }

    @Test
    fun callbackListenerUnwrapsFailuresAndReportsCancellation() {
        val seen = ArrayList<Any?>()
        val callback = object : FutureCallback<Any?> {
            override fun onSuccess(result: Any?) { seen.add(result) }
            override fun onFailure(t: Throwable) { seen.add(t.javaClass) }
        }
        // The failed future's exception reaches onFailure as itself, not wrapped. A cancelled
        // input reports CancellationException, and a successful one passes its value to onSuccess.
        CallbackListener(0, ImmediateFuture(IllegalStateException(), 1), callback).run()
        val cancelled = SettableFuture.create<Any>().apply { cancel(false) }
        CallbackListener(0, cancelled, callback).run()
        CallbackListener(0, FutureHelpers.immediate("v"), callback).run()
        assertEquals(listOf(IllegalStateException::class.java, CancellationException::class.java, "v"), seen)
    }
}
