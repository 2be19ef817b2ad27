package activity

import android.app.Activity

import java.util.concurrent.CopyOnWriteArrayList

/** An activity that tells the observers of its lifecycle when it is destroyed. */
open class LifecycleActivity : Activity() {
    private val registry = Lifecycle()

    fun getLifecycle(): Lifecycle = registry

    override fun onDestroy() {
        super.onDestroy()
        registry.destroyed()
    }

    /** The observers of one activity's lifecycle. */
    class Lifecycle {
        private val observers = CopyOnWriteArrayList<DispatchObserver>()

        fun addObserver(observer: DispatchObserver) {
            observers.add(observer)
        }

        internal fun destroyed() {
            for (observer in observers) observer.onDestroy()
        }
    }
}
