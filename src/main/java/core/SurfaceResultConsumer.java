package core;

import android.view.Surface;

/**
 * Told what became of a surface handed to a SurfaceRequest. resultCode: 0 the surface was used and
 * may now be released, 1 the request was cancelled before the surface was used, 2 a surface had
 * already been provided, 3 the request was told no surface will come. In every case the caller
 * owns the surface again.
 */
public interface SurfaceResultConsumer {
    void accept(int resultCode, Surface surface);
}
