package app.camera

import androidx.camera.core.impl.M_2

/** A reader handed to an observer in place of the image event it raised; its images are [reader]'s. */
class ImageReaderWrapper(private val reader: M_2) : M_2 by reader
