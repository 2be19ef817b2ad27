/*
 * Represents a request for a camera surface of a given size, built from a set of completer-backed
 * futures: a surface future, a release future, a session future and a recreation future. The
 * constructor obtains each future together with its completer and attaches listeners that link
 * them to one another and to the termination of the internal RequestSurface. provideSurface later
 * resolves the session completer with the caller's surface and reports the outcome to a result
 * consumer, either at once or after the release future completes. All listeners run on
 * CameraSupport's simple executors.
 */
package app.camera;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

import adapter.FutureAdapter;
import concurrent.CompleterFuture;
import concurrent.FutureCompleter;
import core.Checks;
import core.SurfaceResultConsumer;
import executors.SimpleExecutor;
import executors.TaskExecutor;
import futures.CallbackListener;
import futures.FutureHelpers;
import processing.SurfaceNode;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceRequest {
    public final Size size;
    public final RequestSurface internalSurface;
    public final CompleterFuture sessionFuture;
    public final FutureCompleter sessionCompleter;
    public final CompleterFuture releaseFuture;
    public final FutureCompleter surfaceCompleter;
    public final FutureCompleter lifecycleCompleter;
    public SurfaceInfo sessionConfig;
    public TaskExecutor executorRef;
    public MultiListener surfaceGuard;
    public final Object lock = new Object();

    public SurfaceRequest(Size size, SurfaceNode node) {
        this.size = size;
        // The same label tags every completer-backed future of this request, e.g.
        // "SurfaceRequest[size: 640x480, id: 12345]".
        final String label = "SurfaceRequest[size: " + size + ", id: " + hashCode() + "]";
        AtomicReference surfaceCompleterRef = new AtomicReference(null);
        CompleterFuture surfaceFuture = FutureAdapter.getFuture(new CompleterResolver(surfaceCompleterRef, label, 0));
        // The completer is read straight after getFuture, which relies on the resolver storing it
        // during that call; the getClass check throws if it did not.
        FutureCompleter surfaceCompleter = (FutureCompleter) surfaceCompleterRef.get();
        surfaceCompleter.getClass();
        this.surfaceCompleter = surfaceCompleter;
        AtomicReference releaseCompleterRef = new AtomicReference(null);
        this.releaseFuture = FutureAdapter.getFuture(new CompleterResolver(releaseCompleterRef, label, 1));
        MultiRunnable runnable = new MultiRunnable(0, this.surfaceCompleter, surfaceFuture);
        SimpleExecutor executor = CameraSupport.simpleExecutor();
        // When the release future finishes, a MultiRunnable receives the surface completer and the
        // surface future.
        this.releaseFuture.addListener(new CallbackListener(0, this.releaseFuture, runnable), executor);
        FutureCompleter releaseCompleter = (FutureCompleter) releaseCompleterRef.get();
        releaseCompleter.getClass();
        AtomicReference sessionCompleterRef = new AtomicReference(null);
        this.sessionFuture = FutureAdapter.getFuture(new CompleterResolver(sessionCompleterRef, label, 2));
        FutureCompleter sessionCompleter = (FutureCompleter) sessionCompleterRef.get();
        sessionCompleter.getClass();
        this.sessionCompleter = sessionCompleter;
        this.internalSurface = new RequestSurface(this, size);
        // The termination future is wrapped by nonCancellable before any listener is attached, so
        // cancelling the wrapper is not passed on to the internal surface's own future.
        ListenableFuture terminationFuture = FutureHelpers.nonCancellable(this.internalSurface.terminationFuture);
        SurfaceFutureCallback callback = new SurfaceFutureCallback(terminationFuture, releaseCompleter, label);
        SimpleExecutor sessionExecutor = CameraSupport.simpleExecutor();
        // When the session future settles, SurfaceFutureCallback gets the termination future and
        // the release completer.
        this.sessionFuture.addListener(new CallbackListener(0, this.sessionFuture, callback), sessionExecutor);
        terminationFuture.addListener(new RequestRunnable(this, 0), CameraSupport.simpleExecutor());
        SimpleExecutor recreationExecutor = CameraSupport.simpleExecutor();
        AtomicReference recreationCompleterRef = new AtomicReference(null);
        // Kind 2 stores the recreation completer in recreationCompleterRef, which is read just below.
        CompleterFuture recreationFuture = FutureAdapter.getFuture(new MultiCallback2(2, this, recreationCompleterRef));
        MultiCallback recreationCallback = new MultiCallback(node, 4);
        // Completion of the recreation future is forwarded to the SurfaceNode through a kind 4
        // MultiCallback.
        recreationFuture.addListener(new CallbackListener(0, recreationFuture, recreationCallback), recreationExecutor);
        FutureCompleter recreationCompleter = (FutureCompleter) recreationCompleterRef.get();
        recreationCompleter.getClass();
        this.lifecycleCompleter = recreationCompleter;
    }

    public final void provideSurface(Surface surface, Executor executor, SurfaceResultConsumer resultListener) {
        // A false result means the session future was already resolved or cancelled before this
        // call.
        if (!this.sessionCompleter.complete(surface)) {
            CompleterFuture future = this.sessionFuture;
            if (!future.isCancelled()) {
                // A future that refused completion and is not cancelled must already be done,
                // which this check asserts before get is called.
                Checks.checkState(future.delegate.isDone(), null);
                try {
                    // get cannot block here because the future is done; success picks variant 0 of
                    // SurfaceResultRunnable and a failure picks variant 1.
                    future.get();
                    executor.execute(new SurfaceResultRunnable(resultListener, surface, 0));
                    return;
                } catch (InterruptedException | ExecutionException unused) {
                    executor.execute(new SurfaceResultRunnable(resultListener, surface, 1));
                    return;
                }
            }
        }
        // Reached when this call supplied the surface or the session future was cancelled; the
        // result is delivered on the caller's executor only after the release future completes.
        MultiRunnable runnable = new MultiRunnable(1, resultListener, surface);
        CompleterFuture releaseFuture = this.releaseFuture;
        releaseFuture.addListener(new CallbackListener(0, releaseFuture, runnable), executor);
    }
}
