package concurrent;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The future handed out by FutureAdapter.getFuture. Its result lives in {@link #delegate}, which only
 * the matching FutureCompleter settles; cancelling this future tells the completer's cancel listeners.
 */
public final class CompleterFuture implements ListenableFuture<Object> {
    public final Delegate delegate = new Delegate();
    final WeakReference<FutureCompleter> completerRef;

    CompleterFuture(FutureCompleter completer) {
        this.completerRef = new WeakReference<>(completer);
    }

    /**
     * Runs resolver at once with the completer of a new future; what it returns tags the future,
     * and an exception from it fails the future.
     */
    public static CompleterFuture create(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.tag = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(completer);
            if (tag != null) completer.tag = tag;
        } catch (Exception e) {
            future.delegate.fail(e);
        }
        return future;
    }

    /** The settable future behind a CompleterFuture; its text names the completer's tag. */
    public final class Delegate extends AbstractFuture<Object> {
        boolean settle(Object value) { return set(value); }

        boolean fail(Throwable t) { return setException(t); }

        @Override
        protected String pendingToString() {
            FutureCompleter completer = completerRef.get();
            return completer == null ? "Completer object has been garbage collected"
                    : "tag=[" + completer.tag + "]";
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        FutureCompleter completer = completerRef.get();
        boolean cancelled = delegate.cancel(mayInterruptIfRunning);
        if (cancelled && completer != null) completer.fireCancelListeners();
        return cancelled;
    }

    boolean cancelQuietly(boolean mayInterruptIfRunning) { return delegate.cancel(mayInterruptIfRunning); }

    @Override public boolean isCancelled() { return delegate.isCancelled(); }

    @Override public boolean isDone() { return delegate.isDone(); }

    @Override public Object get() throws InterruptedException, ExecutionException { return delegate.get(); }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override public void addListener(Runnable listener, Executor executor) { delegate.addListener(listener, executor); }

    @Override public String toString() { return delegate.toString(); }
}
