package model

/** A part of native library support: kind 20 loads libraries, kind 19 installs them. */
class LibrarySupport(val kind: Int)
