package adapter

import concurrent.CompleterFuture
import concurrent.FutureResolver

/** Turns a callback that receives a completer into a future (common.FutureAdapter is this too). */
object FutureAdapter {
    @JvmStatic
    fun getFuture(resolver: FutureResolver): CompleterFuture = CompleterFuture.create(resolver)
}
