package app.camera;

import android.view.Surface;

import com.google.common.util.concurrent.FutureCallback;

import concurrent.CompleterFuture;
import concurrent.FutureCompleter;
import core.Checks;
import core.SurfaceResultConsumer;

import java.util.concurrent.CancellationException;

/** A callback for a settled future; kind picks the branch and what first and second hold. */
public final class MultiRunnable implements FutureCallback<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 0:
                // The session ended without cancellation: the cancellation future finishes quietly.
                Checks.checkState(((FutureCompleter) first).set(null), null);
                return;
            case 8:
                // The provider's runtime (second) is set up: its initialisation future finishes.
                ((FutureCompleter) first).set(null);
                return;
            default:
                ((SurfaceResultConsumer) first).accept(0, (Surface) second);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        switch (kind) {
            case 0:
                // Only a cancelled request cancels the cancellation future, which tells its listeners.
                if (t instanceof CancellationException) {
                    Checks.checkState(((CompleterFuture) second).cancel(false), null);
                } else {
                    Checks.checkState(((FutureCompleter) first).set(null), null);
                }
                return;
            case 8:
                ((FutureCompleter) first).setException(t);
                return;
            default:
                Checks.checkState(t instanceof CancellationException,
                        "Camera surface session should only fail with request cancellation. Instead failed due to:\n" + t);
                ((SurfaceResultConsumer) first).accept(1, (Surface) second);
        }
    }
}
