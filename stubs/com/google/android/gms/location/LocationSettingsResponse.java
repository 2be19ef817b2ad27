// Stand-in for Play services' LocationSettingsResponse (AAR-only): the answer to a settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    private final LocationSettingsStates states;

    public LocationSettingsResponse(LocationSettingsStates states) {
        this.states = states;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return states;
    }
}
