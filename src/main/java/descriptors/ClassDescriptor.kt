package descriptors

import names.ClassId
import valueparams.ValueParameterDescriptor

/** A class; for an annotation class [valueParameters] are its constructor's. */
open class ClassDescriptor(
    val classId: ClassId,
    container: Descriptor?,
    val valueParameters: List<ValueParameterDescriptor> = emptyList(),
) : Descriptor(classId.shortName, container)
