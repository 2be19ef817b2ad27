/*
 * A future that is settled when constructed: get returns or throws at once, listeners are
 * dispatched straight away, and cancelling never succeeds.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** An already finished future: kind 0 holds a value, kind 1 a failure (the value is the Throwable). */
public final class ImmediateFuture implements ListenableFuture<Object> {
    /**
     * One shared success with a null value, for callers that need no result.
     */
    public static final ImmediateFuture EMPTY = new ImmediateFuture(null, 0);

    public final Object value;
    public final int kind;

    public ImmediateFuture(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // There is nothing to wait for, so the listener goes to the executor immediately.
        executor.execute(listener);
    }

    @Override public boolean cancel(boolean mayInterruptIfRunning) { return false; }

    @Override public boolean isCancelled() { return false; }

    @Override public boolean isDone() { return true; }

    @Override
    public Object get() throws ExecutionException {
        if (kind == 1) throw new ExecutionException((Throwable) value);
        return value;
    }

    /**
     * Never blocks, so the timeout is ignored.
     */
    @Override public Object get(long timeout, TimeUnit unit) throws ExecutionException { return get(); }
}
