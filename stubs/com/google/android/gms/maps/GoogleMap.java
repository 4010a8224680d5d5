// Stand-in for Google Maps' GoogleMap (see SupportMapFragment): records the markers added and the
// camera's target and zoom, and draws them on the fragment's plain view.
package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GoogleMap {

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final View view;
    private final UiSettings uiSettings = new UiSettings(this);
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(0d, 0d);
    private float zoom = MIN_ZOOM;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        changed();
        return marker;
    }

    /**
     * The stand-in has no location layer to show.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        }
        changed();
    }

    /**
     * Moves at once; the stand-in does not animate.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    void changed() {
        view.invalidate();
    }

    /**
     * Camera target at the centre; 256 dp of map span the world's 360 degrees at zoom 0, doubling
     * with each zoom step.
     */
    void draw(Canvas canvas) {
        float density = view.getResources().getDisplayMetrics().density;
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        double pixelsPerDegree = 256d * density * Math.pow(2d, zoom) / 360d;
        paint.setTextSize(12f * density);

        for (Marker marker : markers) {
            LatLng position = marker.getPosition();
            float x = (float) (cx + (position.longitude - target.longitude) * pixelsPerDegree);
            // Latitude maps linearly to y, unlike the Mercator projection of Google Maps, so
            // markers far from the equator are drawn off their true places.
            float y = (float) (cy - (position.latitude - target.latitude) * pixelsPerDegree);
            paint.setColor(Color.rgb(219, 68, 55));
            canvas.drawCircle(x, y - 8f * density, 8f * density, paint);
            if (marker.getTitle() != null && !marker.getTitle().isEmpty()) {
                paint.setColor(Color.BLACK);
                canvas.drawText(marker.getTitle(), x + 10f * density, y - 8f * density, paint);
            }
        }

        paint.setColor(Color.DKGRAY);
        canvas.drawText(String.format(Locale.US, "%.5f, %.5f  zoom %.1f", target.latitude, target.longitude, zoom),
                8f * density, view.getHeight() - 8f * density, paint);
        // Drawn whenever enabled, while Google's compass appears only once the map is rotated or
        // tilted.
        if (uiSettings.compassEnabled) {
            canvas.drawText("N", 8f * density, 20f * density, paint);
        }
        if (uiSettings.zoomControlsEnabled) {
            canvas.drawText("+  \u2212", view.getWidth() - 40f * density, view.getHeight() - 8f * density, paint);
        }
    }
}
