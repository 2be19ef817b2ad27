package datastore

import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Keeps one text value in [file]; [cache] holds the newest state read or written. */
class DataStoreCore(val file: File) {
    private val coordinator = Coordinator()
    val cache = StateCache()

    fun coordinator(): Coordinator = coordinator

    /** Runs tasks one at a time; [version] counts the writes. */
    class Coordinator {
        private val mutex = Mutex()

        @Volatile
        var version = 0

        suspend fun runLocked(task: InitDataTask): Any? = mutex.withLock { task.run() }
    }

    /** Takes a state unless it holds a newer one. */
    class StateCache {
        @Volatile
        var current: StoreState? = null
            private set

        @Synchronized
        fun tryUpdate(state: StoreState): Boolean {
            val held = current
            if (held != null && held.version > state.version) return false
            current = state
            return true
        }
    }

    companion object {
        /** A missing file holds no data, or is an error when [requireFile]. */
        fun readState(store: DataStoreCore, requireFile: Boolean): StoreState {
            val version = store.coordinator.version
            if (!store.file.exists()) {
                if (requireFile) throw FileNotFoundException(store.file.path)
                return StoreState(null, version)
            }
            return StoreState(store.file.readText(), version)
        }
    }
}
