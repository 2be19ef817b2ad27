package binaryclass

import constants.ClassLiteral
import names.ClassId
import names.Name

/** Receives the elements of one array argument of an annotation, then visitEnd. */
interface AnnotationArrayArgumentVisitor {
    fun visit(value: Any?)

    fun visitEnum(enumClassId: ClassId, enumEntryName: Name)

    fun visitClassLiteral(value: ClassLiteral)

    fun visitAnnotation(classId: ClassId): AnnotationArgumentVisitor?

    fun visitEnd()
}
