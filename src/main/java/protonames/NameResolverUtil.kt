package protonames

import names.ClassId
import names.Name
import naming.NameResolver

object NameResolverUtil {
    /** The class whose name is stored as "a/b/Outer.Inner" at that index. */
    fun classIdOf(nameResolver: NameResolver, index: Int): ClassId {
        val name = nameResolver.getString(index)
        return ClassId(name.substringBeforeLast('/', ""), name.substringAfterLast('/'))
    }

    fun nameOf(nameResolver: NameResolver, index: Int): Name = Name(nameResolver.getString(index))
}
