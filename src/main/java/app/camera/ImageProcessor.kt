package app.camera

import androidx.camera.core.impl.M_2

/**
 * Takes images from a reader and hands each to [consumer], closing it afterwards. [pendingCount]
 * counts the images announced (MultiCallback kind 1) and not yet taken.
 */
class ImageProcessor(private val consumer: (AutoCloseable) -> Unit) {
    val lock = Any()
    var pendingCount = 0

    /** Takes the newest image; none queued (null) hands nothing on. */
    fun processImage(reader: M_2) {
        val image = try {
            reader.acquireLatestImage()
        } finally {
            synchronized(lock) { pendingCount-- }
        }
        image?.use(consumer)
    }
}
