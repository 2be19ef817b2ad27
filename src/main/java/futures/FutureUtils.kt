package futures

import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import concurrent.FutureCompleter
import executors.SimpleExecutor
import java.util.concurrent.Executor

/** Hands the outcome of one future on to a completer (FutureChaining is this too). */
object FutureUtils {
    /**
     * When [input] settles, [completer] gets its value or its failure (a cancelled input passes on a
     * CancellationException), on [executor]. With [propagateCancellation], cancelling the
     * completer's future cancels [input] as well.
     */
    @JvmStatic
    fun propagate(propagateCancellation: Boolean, input: ListenableFuture<*>, completer: FutureCompleter?, executor: Executor) {
        val target = checkNotNull(completer)
        Futures.addCallback(input, object : FutureCallback<Any?> {
            override fun onSuccess(result: Any?) {
                target.set(result)
            }

            override fun onFailure(t: Throwable) {
                target.setException(t)
            }
        }, executor)
        if (propagateCancellation) {
            target.addCancelListener({ input.cancel(true) }, SimpleExecutor.INSTANCE)
        }
    }
}
