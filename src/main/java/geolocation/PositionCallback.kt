package geolocation

import android.location.Location

import errors.ErrorCodes

/** Where a position request goes: each position found, or the error that stopped it. */
class PositionCallback(val onPosition: (Location?) -> Unit, val onError: (ErrorCodes) -> Unit)
