package javaresolve

import storage.StorageManager

/** The shared parts of resolving Java classes. */
class JavaResolverComponents(val storageManager: StorageManager)
