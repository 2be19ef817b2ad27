/*
 * Wraps CameraCharacteristics behind one typed lookup of fixed camera properties.
 */
package compat

import android.hardware.camera2.CameraCharacteristics

/** Reads a camera's fixed properties. */
class CharacteristicsCompat(private val characteristics: CameraCharacteristics) {
    /**
     * Null for keys the device does not report.
     */
    fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}
