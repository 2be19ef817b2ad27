package model

/** An enum entry's serialized data; [name] indexes a NameResolver. */
class EnumEntryProto(val name: Int)
