package app.camera;

/** Kind 0: the request's surface is terminated, so a surface not yet given is no longer wanted. */
public final class RequestRunnable implements Runnable {
    public final SurfaceRequest request;
    public final int kind;

    public RequestRunnable(SurfaceRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A surface already given makes this a no-op.
        request.sessionFuture.cancel(true);
    }
}
