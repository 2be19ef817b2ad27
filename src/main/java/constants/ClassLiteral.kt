package constants

import names.ClassId

/** A class literal as written: the class, and how many arrays wrap it (Array<Array<X>>::class has 2). */
data class ClassLiteral(val classId: ClassId, val arrayDimensions: Int)
