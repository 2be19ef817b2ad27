package work

import java.util.concurrent.atomic.AtomicBoolean

/** Raises [flag] (kind 1: a future was cancelled). */
class FlagRunnable(val flag: AtomicBoolean, val kind: Int) : Runnable {
    override fun run() = flag.set(true)
}
