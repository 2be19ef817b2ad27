package runtime

/** The qualifier defaults a kind 1 CameraZoomController keeps. */
class LazyHolder
