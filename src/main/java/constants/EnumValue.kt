package constants

import names.ClassId
import names.Name

/** An enum entry argument. */
class EnumValue(val enumClassId: ClassId, val enumEntryName: Name) : ConstantValue(Pair(enumClassId, enumEntryName))
