/*
 * Wraps a ListenableFuture and forwards all calls to it, so any future can be handled as a
 * ChainedFuture.
 */
package futures;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** A future that further steps can be chained on (see FutureHelpers.transform). */
public class ChainedFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    @SuppressWarnings("unchecked")
    ChainedFuture(ListenableFuture<?> delegate) {
        super((ListenableFuture<Object>) delegate);
    }

    public static ChainedFuture from(ListenableFuture<?> future) {
        // An input that is already a ChainedFuture comes back as is, so wrapping twice adds no
        // second layer.
        return future instanceof ChainedFuture ? (ChainedFuture) future : new ChainedFuture(future);
    }
}
