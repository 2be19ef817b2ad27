package annotationloader

import app.camera2.CameraZoomController
import constants.ConstantValue
import descriptors.ClassDescriptor
import descriptors.ModuleDescriptor
import names.ClassId
import names.Name
import sources.BinarySource
import visitors.AnnotationArgumentsCollector

/**
 * Reads the annotations of binary classes into AnnotationDescriptors. An annotation's class is
 * taken from [module], or from [notFoundClasses] (a kind 10 CameraZoomController) when the module
 * does not declare it.
 */
class BinaryAnnotationLoader(private val module: ModuleDescriptor, private val notFoundClasses: CameraZoomController) {
    /** The finished annotation is added to [result]. */
    fun annotationVisitor(classId: ClassId, source: BinarySource, result: MutableList<Any?>): AnnotationArgumentsCollector {
        val annotationClass: ClassDescriptor = module.classes[classId] ?: notFoundClasses.requestClass(classId, listOf(0))
        return AnnotationArgumentsCollector(this, classId, annotationClass, source, result)
    }

    /** A parameter's annotations are read like any other. */
    fun parameterAnnotationVisitor(classId: ClassId, source: BinarySource, result: MutableList<Any?>): AnnotationArgumentsCollector =
        annotationVisitor(classId, source, result)

    /**
     * The compiler makes a class named Container inside a repeatable annotation class to hold its
     * repeated uses; that is such a class when its outer class is declared in the module.
     */
    fun isImplicitRepeatableContainer(classId: ClassId): Boolean {
        val outer = classId.outerClassId ?: return false
        return classId.shortName.asString() == "Container" && module.classes.containsKey(outer)
    }

    companion object {
        /** Wraps a primitive or string argument; any other value is no constant and gives null. */
        @JvmStatic
        fun createConstant(loader: BinaryAnnotationLoader, name: Name?, value: Any?): ConstantValue? =
            when (value) {
                is Boolean, is Char, is Number, is String -> ConstantValue(value)
                else -> null
            }
    }
}
