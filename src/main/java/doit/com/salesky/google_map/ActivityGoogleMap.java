/*
 * Shows one address on a Google map. A caller builds the launch intent with newActivityIntent.
 * onCreate reads the address back out of the extras and asks the map fragment for its map.
 * onMapReady then geocodes the address, drops one marker on the first match, and centres and zooms
 * the camera there. If geocoding throws or finds nothing, the method returns and the map gets no
 * marker and no camera move.
 */
package doit.com.salesky.google_map;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import doit.com.salesky.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ActivityGoogleMap extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Extra key that newActivityIntent writes and onCreate reads; the address only arrives if both
     * use this same key.
     */
    private final static String TAG_ADDRESS = "address";

    private final static String TAG = "ActivityGoogleMap";

    private String mAddress;

    private GoogleMap mMap;

    public static Intent newActivityIntent(Context context, String address) {
        Intent mIntent = new Intent(context, ActivityGoogleMap.class);
        mIntent.putExtra(TAG_ADDRESS, address);
        return mIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_map);

        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so this activity expects to be
        // started through newActivityIntent.
        mAddress = bundle.getString(TAG_ADDRESS);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called back later, so mAddress is already set when the geocoding there
        // reads it.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        double latitude;
        double longitude;

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> address;
        try {
            // Asks for at most one match, and only that first result is used below.
            address = geocoder.getFromLocationName(mAddress, 1);
        } catch (IOException ex) {
            Log.d(TAG, "地址錯誤");
            ex.printStackTrace();
            return;
        }
        if (address == null || address.isEmpty()) {
            Log.d(TAG, "地址錯誤");
            return;
        }
        latitude = address.get(0).getLatitude();
        longitude = address.get(0).getLongitude();
        Log.d(TAG, "mAddress: " + mAddress + " latitude: " + latitude + " longitude: " + longitude);

        LatLng location = new LatLng(latitude, longitude);
        mMap.addMarker(new MarkerOptions().position(location).title(""));
        // 是否顯示MyLocation按鈕
        mMap.setMyLocationEnabled(false);
        // 是否顯示放大縮小按鈕，預設是顯示的
        mMap.getUiSettings().setZoomControlsEnabled(true);
        //指南针
        mMap.getUiSettings().setCompassEnabled(true);
        // 设置地图默认的Toolbar是否显示，默认为显示。
        mMap.getUiSettings().setMapToolbarEnabled(true);
        // moveCamera centres the map without changing zoom; animateCamera then zooms to level 16
        // around that same centre, so the two calls must stay in this order.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(location));
        mMap.animateCamera(CameraUpdateFactory.zoomTo(16.0F));
    }
}
