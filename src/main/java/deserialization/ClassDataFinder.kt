package deserialization

import names.ClassId

/** Finds the serialized data of a class, or null when it is not there. */
interface ClassDataFinder {
    fun findClassData(classId: ClassId): ClassData?
}
