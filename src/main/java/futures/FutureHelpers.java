package futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import adapter.FutureAdapter;
import app.camera.MultiCallback;

import java.util.concurrent.Executor;

/** Static helpers for building futures. */
public final class FutureHelpers {
    private FutureHelpers() {
    }

    /** A finished future holding value. */
    public static ListenableFuture immediate(Object value) {
        return new ImmediateFuture(value, 0);
    }

    /** A future with the outcome of future, whose own cancellation does not reach future. */
    public static ListenableFuture nonCancellable(ListenableFuture future) {
        if (future.isDone()) return future;
        return FutureAdapter.getFuture(new MultiCallback(future, 4));
    }

    /** The future that transform returns for the value of input, run on executor. */
    @SuppressWarnings("unchecked")
    public static ChainedFuture transform(ListenableFuture<?> input, AsyncTransform transform, Executor executor) {
        return ChainedFuture.from(Futures.transformAsync(input, value -> (ListenableFuture<Object>) transform.apply(value), executor));
    }
}
