package constants

import annotated.AnnotationDescriptor

/** An annotation given as the argument of another. */
class AnnotationValue(value: AnnotationDescriptor) : ConstantValue(value)
