package annotated

import constants.ConstantValue
import descriptors.ClassDescriptor
import names.Name
import sources.BinarySource

/** One annotation as read from a binary class: its class and its named arguments. */
class AnnotationDescriptor(
    val annotationClass: ClassDescriptor,
    val arguments: Map<Name, ConstantValue>,
    val source: BinarySource,
)
