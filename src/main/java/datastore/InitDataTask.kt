package datastore

import app.camera2.CameraZoomController

/**
 * Runs the init tasks of [owner], a kind 7 CameraZoomController, under the coordinator's lock:
 * each maps the data to new data, starting from the stored data, or [initialData] when there is
 * none. Changed data is written back.
 */
class InitDataTask(private val store: DataStoreCore, private val owner: CameraZoomController, private val initialData: String?) {
    fun run(): StoreState {
        val state = DataStoreCore.readState(store, false)
        var data = state.data ?: initialData
        for (task in owner.third as List<*>) {
            @Suppress("UNCHECKED_CAST")
            data = (task as (String?) -> String?)(data)
        }
        if (data == state.data) return state
        if (data == null) store.file.delete() else store.file.writeText(data)
        return StoreState(data, ++store.coordinator().version)
    }
}
