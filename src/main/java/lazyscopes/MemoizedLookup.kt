package lazyscopes

import app.camera2.CameraZoomController
import deserialized.DeserializedClass
import descriptors.ClassDescriptor
import names.Name

/**
 * Lookups by key, memoized by their caller. Kind 7, the only one: an enum entry of [second] (a DeserializedClass)
 * by name, from the entries of [first] (a kind 8 CameraZoomController), or null when it has none.
 */
class MemoizedLookup(kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? {
        val name = key as Name
        if (!((first as CameraZoomController).first as Map<*, *>).containsKey(name)) return null
        val owner = second as DeserializedClass
        return ClassDescriptor(owner.classId.nested(name), owner)
    }
}
