// Stand-in for Google Maps' UiSettings (see SupportMapFragment): which controls the stand-in map
// draws.
package com.google.android.gms.maps;

public final class UiSettings {

    private final GoogleMap map;
    boolean zoomControlsEnabled = true;
    boolean compassEnabled = true;

    UiSettings(GoogleMap map) {
        this.map = map;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        map.changed();
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
        map.changed();
    }

    /**
     * The toolbar belongs to a tapped marker, and the stand-in map takes no taps, so it never
     * shows.
     */
    public void setMapToolbarEnabled(boolean enabled) {
    }
}
