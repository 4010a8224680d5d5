// Stand-in for Google Maps' CameraUpdate (see SupportMapFragment): a change of the camera's
// target, its zoom, or both.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    // null leaves the target as it is
    final LatLng target;
    // NaN leaves the zoom as it is
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
