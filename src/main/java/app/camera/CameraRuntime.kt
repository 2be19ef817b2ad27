package app.camera

import android.content.Context

import adapter.FutureAdapter

import com.google.common.util.concurrent.ListenableFuture

import java.util.concurrent.Executor

/** The camera runtime, set up on [executor] as soon as it is made; [initFuture] settles when it is. */
class CameraRuntime(context: Context, @JvmField val executor: Executor) {
    /** The application context, once set up. */
    @Volatile
    var context: Context? = null

    val initFuture: ListenableFuture<Any?> = FutureAdapter.getFuture(MultiCallback2(0, this, context))
}
