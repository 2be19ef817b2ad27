package descriptors

import names.Name

/** A declaration: a module, a package in it, a class; [container] is where it is declared. */
open class Descriptor(val name: Name, val container: Descriptor?)
