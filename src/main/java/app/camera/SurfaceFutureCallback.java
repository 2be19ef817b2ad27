package app.camera;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import concurrent.FutureCompleter;
import core.Checks;
import executors.SimpleExecutor;
import futures.FutureUtils;

import java.util.concurrent.CancellationException;

/**
 * Watches a SurfaceRequest's surface future. Once a surface is given, the session status follows
 * the surface's termination; a cancelled request fails the status with a CancellationException; a
 * surface that will not come finishes the status at once.
 */
public final class SurfaceFutureCallback implements FutureCallback<Object> {
    public final ListenableFuture terminationFuture;
    public final FutureCompleter statusCompleter;
    public final String label;

    public SurfaceFutureCallback(ListenableFuture terminationFuture, FutureCompleter statusCompleter, String label) {
        this.terminationFuture = terminationFuture;
        this.statusCompleter = statusCompleter;
        this.label = label;
    }

    @Override
    public void onSuccess(Object surface) {
        FutureUtils.propagate(true, terminationFuture, statusCompleter, SimpleExecutor.INSTANCE);
    }

    @Override
    public void onFailure(Throwable t) {
        if (t instanceof CancellationException) {
            CancellationException cancelled = new CancellationException(label + " cancelled.");
            cancelled.initCause(t);
            Checks.checkState(statusCompleter.setException(cancelled), null);
        } else {
            statusCompleter.set(null);
        }
    }
}
