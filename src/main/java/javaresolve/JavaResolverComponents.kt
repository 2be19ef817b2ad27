package javaresolve

/** The shared parts of resolving Java classes. */
class JavaResolverComponents
