package constants

/** A class literal whose class can be named from outside (not a local class). */
data class NormalClassValue(val literal: ClassLiteral)
