package geometry

import android.graphics.RectF

object TransformUtils {
    /** The whole frame in normalized coordinates, -1 to 1 on both axes. */
    @JvmField
    val NORMALIZED_RECT = RectF(-1f, -1f, 1f, 1f)
}
