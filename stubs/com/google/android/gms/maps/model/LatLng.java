// Stand-in for Google Maps' LatLng (play-services-maps needs Play services, and its served 17.x is
// androidx-only): a latitude, longitude pair in degrees.
package com.google.android.gms.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    /**
     * Latitude is clamped to -90..90 and longitude wrapped into -180..180.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90d, Math.min(90d, latitude));
        double lng = ((longitude + 180d) % 360d + 360d) % 360d - 180d;
        this.longitude = lng == -180d && longitude > 0 ? 180d : lng;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
