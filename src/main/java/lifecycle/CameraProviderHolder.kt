package lifecycle

import adapter.FutureAdapter
import app.camera.CameraRuntime
import app.camera.MultiCallback2

import com.google.common.util.concurrent.ListenableFuture

/** Holds the app's camera provider: its runtime is set up once, whoever asks first. */
class CameraProviderHolder {
    @JvmField
    val lock = Any()
    private var initFuture: ListenableFuture<*>? = null

    /** Settles once [runtime] is set up; later calls get the first call's future. */
    fun initialize(runtime: CameraRuntime): ListenableFuture<*> = synchronized(lock) {
        initFuture ?: FutureAdapter.getFuture(MultiCallback2(this, runtime)).also { initFuture = it }
    }
}
