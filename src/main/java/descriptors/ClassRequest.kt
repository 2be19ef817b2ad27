package descriptors

import names.ClassId

/** A class asked for by id; [parameters] holds its type parameter count, then its outer classes'. */
data class ClassRequest(val classId: ClassId, val parameters: List<*>)
