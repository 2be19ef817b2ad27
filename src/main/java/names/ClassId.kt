package names

/** A class by its package ("a/b") and its name in it, outer classes first ("Outer.Inner"). */
data class ClassId(val packageName: String, val relativeName: String) {
    val shortName: Name get() = Name(relativeName.substringAfterLast('.'))

    val outerClassId: ClassId? get() = if ('.' in relativeName) ClassId(packageName, relativeName.substringBeforeLast('.')) else null

    fun nested(name: Name): ClassId = ClassId(packageName, relativeName + "." + name.asString())
}
