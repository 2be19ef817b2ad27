package enumentries

import app.camera2.CameraZoomController
import storage.MemoizedFunction

/** Computations run once on first use. Kind 10, the only one: all enum entries of a kind 8 CameraZoomController. */
class LazyComputation(private val owner: CameraZoomController, kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val entries = owner.second as MemoizedFunction
        return (owner.first as Map<*, *>).keys.map { entries.invoke(it) }
    }
}
