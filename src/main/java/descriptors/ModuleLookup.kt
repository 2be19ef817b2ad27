package descriptors

import app.camera2.CameraZoomController
import names.Name
import storage.MemoizedFunction

/**
 * The lookups of a kind 10 CameraZoomController. Kind 0 gives a package name's package in the
 * module; kind 1 makes the descriptor of a requested class that the module lacks, inside its
 * outer class or else its package.
 */
class ModuleLookup(private val owner: CameraZoomController, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? {
        if (kind == 0) return Descriptor(Name(key as String), owner.second as ModuleDescriptor)
        val request = key as ClassRequest
        val outer = request.classId.outerClassId
        val container = if (outer != null) {
            owner.requestClass(outer, request.parameters.drop(1))
        } else {
            (owner.third as MemoizedFunction).invoke(request.classId.packageName) as Descriptor
        }
        return ClassDescriptor(request.classId, container)
    }
}
