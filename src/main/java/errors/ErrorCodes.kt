/*
 * Two errors reported to Flutter, each pairing the upper-case code string with a readable message.
 */
package errors

/** Errors reported to Flutter: [toString] gives the code, [toDescription] the message. */
enum class ErrorCodes(private val code: String, private val description: String) {
    errorWhileAcquiringPosition(
        "ERROR_WHILE_ACQUIRING_POSITION",
        "An unexpected error occurred while trying to acquire the device's position."
    ),
    locationServicesDisabled(
        "LOCATION_SERVICES_DISABLED",
        "Location services are disabled. To receive location updates the location services should be enabled."
    );

    /**
     * name would give the constant's own identifier, so the code string is returned instead.
     */
    override fun toString() = code

    fun toDescription() = description
}
