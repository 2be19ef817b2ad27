package concurrent;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executor;

/**
 * Settles the CompleterFuture it was handed with. The first of set, setException and setCancelled
 * wins; later calls return false. Cancel listeners run only when the future itself is cancelled
 * from outside, never after the completer settled it.
 */
public class FutureCompleter {
    Object tag;
    CompleterFuture future;
    SettableFuture<Void> cancelSignal = SettableFuture.create();

    FutureCompleter() {
    }

    public boolean set(Object value) {
        CompleterFuture f = future;
        boolean done = f != null && f.delegate.settle(value);
        if (done) release();
        return done;
    }

    /** The same as {@link #set}. */
    public boolean complete(Object value) {
        return set(value);
    }

    public boolean setException(Throwable t) {
        CompleterFuture f = future;
        boolean done = f != null && f.delegate.fail(t);
        if (done) release();
        return done;
    }

    public boolean setCancelled() {
        CompleterFuture f = future;
        boolean done = f != null && f.cancelQuietly(true);
        if (done) release();
        return done;
    }

    /** Runs the listener on executor if the future is cancelled by its holder. */
    public void addCancelListener(Runnable runnable, Executor executor) {
        SettableFuture<Void> signal = cancelSignal;
        if (signal != null) signal.addListener(runnable, executor);
    }

    void fireCancelListeners() {
        SettableFuture<Void> signal = cancelSignal;
        release();
        if (signal != null) signal.set(null);
    }

    private void release() {
        future = null;
        tag = null;
        cancelSignal = null;
    }
}
