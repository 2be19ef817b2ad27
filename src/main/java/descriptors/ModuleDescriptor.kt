package descriptors

import names.ClassId
import names.Name

/** A module; [classes] are the ones it declares. */
class ModuleDescriptor(name: Name) : Descriptor(name, null) {
    val classes = HashMap<ClassId, ClassDescriptor>()
}
