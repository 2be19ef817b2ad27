/*
 * Turns the arguments a visitor reports for one annotation into constant values keyed by argument
 * name, then appends the finished descriptor to the result list at visitEnd. Nested annotations
 * are read by a separate visitor from the loader and stored once that visitor ends.
 */
package visitors

import annotated.AnnotationDescriptor
import annotationloader.BinaryAnnotationLoader
import app.camera2.CameraZoomController
import binaryclass.AnnotationArgumentVisitor
import binaryclass.AnnotationArrayArgumentVisitor
import constants.AnnotationValue
import constants.ClassLiteral
import constants.ClassLiteralValue
import constants.ConstantValue
import constants.EnumValue
import constants.NormalClassValue
import descriptors.ClassDescriptor
import descriptors.SourceElements
import names.ClassId
import names.Name
import sources.BinarySource

/**
 * Collects one annotation's arguments by name; visitEnd adds the annotation to [result]. Array
 * arguments are collected by a kind 4 CameraZoomController.
 */
class AnnotationArgumentsCollector(
    val loader: BinaryAnnotationLoader,
    val annotationClassId: ClassId,
    val annotationClass: ClassDescriptor,
    private val source: BinarySource,
    val result: MutableList<Any?>,
) : AnnotationArgumentVisitor {
    /**
     * Keyed by name, so a name visited twice keeps its last value; unnamed arguments are never
     * stored.
     */
    val arguments = HashMap<Name, ConstantValue>()

    override fun visit(name: Name?, value: Any?) {
        val constant = BinaryAnnotationLoader.createConstant(loader, name, value)
        // A value the loader cannot turn into a constant is dropped.
        if (name != null && constant != null) arguments[name] = constant
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteral) {
        if (name != null) arguments[name] = ClassLiteralValue(NormalClassValue(value))
    }

    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {
        if (name != null) arguments[name] = EnumValue(enumClassId, enumEntryName)
    }

    override fun visitArray(name: Name?): AnnotationArrayArgumentVisitor = CameraZoomController(loader, name, this)

    override fun visitAnnotation(classId: ClassId, name: Name?): AnnotationArgumentVisitor {
        // The nested visitor appends its finished annotation to this list.
        val values = ArrayList<Any?>()
        val nested = loader.annotationVisitor(classId, SourceElements.NONE, values)
        // Delegates every callback to the nested visitor, adding a step only after its visitEnd.
        return object : AnnotationArgumentVisitor by nested {
            override fun visitEnd() {
                // Must come first, since the nested descriptor is only in values once that visitor
                // has ended; single() then requires exactly one entry.
                nested.visitEnd()
                if (name != null) arguments[name] = AnnotationValue(values.single() as AnnotationDescriptor)
            }
        }
    }

    /** An implicit repeatable container is not kept: its value array adds the repeated annotations. */
    override fun visitEnd() {
        if (!loader.isImplicitRepeatableContainer(annotationClassId)) {
            result.add(AnnotationDescriptor(annotationClass, arguments, source))
        }
    }
}
