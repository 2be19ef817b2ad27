package binaryclass

/** A member of a binary class by name and descriptor, e.g. "get(I)Ljava/lang/String;". */
data class MemberSignature(val signature: String)
