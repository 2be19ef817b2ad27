package activity

/**
 * Observes the lifecycle of [host]; [kind] 0 (the one built) clears the models of [target], a
 * ModelAdapter, once the host is destroyed for good rather than for a configuration change.
 */
class DispatchObserver(val kind: Int, val target: Any?, val host: LifecycleActivity) {
    fun onDestroy() {
        if (!host.isChangingConfigurations) (target as ModelAdapter?)?.clear()
    }
}
