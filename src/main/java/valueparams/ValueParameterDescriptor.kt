package valueparams

import names.Name

/** A constructor parameter, with its declared type as written, e.g. "Array<String>". */
class ValueParameterDescriptor(val name: Name, val type: String)
