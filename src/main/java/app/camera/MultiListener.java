package app.camera;

import com.google.common.util.concurrent.ListenableFuture;

import futures.AsyncTransform;

/** A step of a future chain; kind picks the branch and what target holds. */
public final class MultiListener implements AsyncTransform {
    public final Object target;
    public final int kind;

    public MultiListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 11, the only one: the next step waits for the camera runtime (target) to be set up. */
    @Override
    public ListenableFuture<?> apply(Object input) {
        return ((CameraRuntime) target).getInitFuture();
    }
}
