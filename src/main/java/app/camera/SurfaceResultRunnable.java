package app.camera;

import android.view.Surface;

import core.SurfaceResultConsumer;

/**
 * Tells the listener of a surface that came too late: kind 0 a surface was already provided
 * (result 2), kind 1 the request was told no surface will come (result 3).
 */
public final class SurfaceResultRunnable implements Runnable {
    public final SurfaceResultConsumer listener;
    public final Surface surface;
    public final int kind;

    public SurfaceResultRunnable(SurfaceResultConsumer listener, Surface surface, int kind) {
        this.listener = listener;
        this.surface = surface;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.accept(kind == 0 ? 2 : 3, surface);
    }
}
