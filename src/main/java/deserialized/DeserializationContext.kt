package deserialized

import naming.NameResolver
import storage.StorageManager

/** The names and the shared parts that reading a class uses. */
class DeserializationContext(val components: Components, val nameResolver: NameResolver) {
    class Components(val storageManager: StorageManager)
}
