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

    @Override
    public ListenableFuture<?> apply(Object input) {
        switch (kind) {
            case 11:
                // The next step waits for the camera runtime (target) to be set up.
                return ((CameraRuntime) target).getInitFuture();
            default:
                throw new UnsupportedOperationException("MultiListener kind " + kind);
        }
    }
}
