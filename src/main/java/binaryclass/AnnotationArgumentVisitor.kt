package binaryclass

import constants.ClassLiteral
import names.ClassId
import names.Name

/** Receives the arguments of one annotation read from a binary class, then visitEnd. */
interface AnnotationArgumentVisitor {
    fun visit(name: Name?, value: Any?)

    fun visitClassLiteral(name: Name?, value: ClassLiteral)

    fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name)

    fun visitArray(name: Name?): AnnotationArrayArgumentVisitor?

    fun visitAnnotation(classId: ClassId, name: Name?): AnnotationArgumentVisitor?

    fun visitEnd()
}
