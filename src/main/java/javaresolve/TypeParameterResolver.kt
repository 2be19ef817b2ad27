package javaresolve

/** The type parameters in scope where Java types are resolved. */
class TypeParameterResolver
