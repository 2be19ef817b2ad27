package lookup

import descriptors.SourceElements
import names.ClassId
import sources.BinarySource

/** The file each class of a package came from; NONE for a class with none known. */
class ClassSourceProvider(private val sources: Map<ClassId, BinarySource>) {
    operator fun invoke(classId: ClassId): BinarySource = sources[classId] ?: SourceElements.NONE
}
