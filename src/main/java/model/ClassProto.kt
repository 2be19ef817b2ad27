package model

/** A class's serialized data; names are indexes into a NameResolver. */
class ClassProto(val fqName: Int, val enumEntryList: List<EnumEntryProto> = emptyList())
