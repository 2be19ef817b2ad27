package app.camera

import androidx.camera.core.impl.M_2

/** A reader handed to an observer in place of the image event it raised. */
class ImageReaderWrapper(val reader: M_2)
