package model

/** A package's serialized data: its classes. */
class PackageProto(val classList: List<ClassProto>)
