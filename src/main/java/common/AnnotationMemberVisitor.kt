package common

import annotationloader.BinaryAnnotationLoader
import binaryclass.MemberSignature

/** Collects the annotations of a binary class's members, and of their parameters, by signature. */
class AnnotationMemberVisitor(val loader: BinaryAnnotationLoader) {
    val memberAnnotations = HashMap<MemberSignature, MutableList<Any?>>()
}
