package javaresolve

import names.Name

/** The type parameters in scope where Java types are resolved. */
class TypeParameterResolver(val typeParameters: List<Name>)
