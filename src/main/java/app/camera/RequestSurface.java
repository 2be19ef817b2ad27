package app.camera;

import android.util.Size;

import com.google.common.util.concurrent.SettableFuture;

/**
 * The camera side of a SurfaceRequest: the camera finishes terminationFuture once it no longer uses
 * the surface (or fails it); until then the surface must stay valid.
 */
public final class RequestSurface {
    public final SurfaceRequest request;
    public final Size size;
    public final SettableFuture<Object> terminationFuture = SettableFuture.create();

    public RequestSurface(SurfaceRequest request, Size size) {
        this.request = request;
        this.size = size;
    }
}
