package location

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationRequest

import geolocation.PositionCallback

import java.util.concurrent.Executor

/**
 * Tells [callback] each new position from [manager]'s GPS provider, once the location settings allow
 * it; [settings] say how often.
 */
class LocationUpdater(
    private val manager: LocationManager,
    val settings: LocationRequest,
    private val callback: PositionCallback,
    private val executor: Executor
) : LocationListener {
    override fun onLocationChanged(location: Location) = callback.onPosition(location)

    fun requestUpdates(request: LocationRequest) =
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request, executor, this)
}
