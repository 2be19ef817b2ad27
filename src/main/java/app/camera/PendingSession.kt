package app.camera

import com.google.common.util.concurrent.ListenableFuture

/** A capture session being opened; [future] settles once it is open. */
class PendingSession {
    @Volatile
    var future: ListenableFuture<*>? = null
}
