package descriptorutil

import descriptors.ClassDescriptor
import names.Name
import valueparams.ValueParameterDescriptor

object AnnotationParameters {
    /** The annotation class's parameter of that name, or null. */
    fun findValueParameter(name: Name, annotationClass: ClassDescriptor): ValueParameterDescriptor? =
        annotationClass.valueParameters.firstOrNull { it.name == name }
}
