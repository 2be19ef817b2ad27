// Stand-in for Play services' LocationSettingsStates (AAR-only): which location sources are usable.
package com.google.android.gms.location;

/**
 * Only GPS and network usability are kept, unlike Play services, which also reports presence and
 * BLE states.
 */
public class LocationSettingsStates {
    private final boolean gpsUsable;
    private final boolean networkLocationUsable;

    public LocationSettingsStates(boolean gpsUsable, boolean networkLocationUsable) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
    }

    public boolean isGpsUsable() {
        return gpsUsable;
    }

    public boolean isNetworkLocationUsable() {
        return networkLocationUsable;
    }
}
