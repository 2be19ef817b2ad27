package app.camera;

import android.util.Log;

import executors.SimpleExecutor;

/** Shared helpers of the camera classes. */
public final class CameraSupport {
    private CameraSupport() {
    }

    /** The executor that runs each task at once on the calling thread. */
    public static SimpleExecutor simpleExecutor() {
        return SimpleExecutor.INSTANCE;
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
