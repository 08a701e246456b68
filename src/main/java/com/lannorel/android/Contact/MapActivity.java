/*
 * Shows a full-screen Google map with one orange marker at a fixed office position, centred on
 * that point. onCreate inflates the layout, finds the map fragment and asks for the map
 * asynchronously, and onMapReady then places the marker and moves the camera. Opening the screen
 * slides it in from the left, and leaving by back plays the right-hand pair of animations.
 */
package com.lannorel.android.Contact;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lannorel.android.R;

/**
 * Full screen map of the office that Contact_us_Activity shows, with the same marker position.
 */
public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {

    private MapFragment mapFragment;
    /** The office, as in Contact_us_Activity. */
    private LatLng location = new LatLng(18.50737861621, 73.82921263575);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Placed right after setContentView so this pair replaces the default enter transition for
        // this launch.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.full_map);
        // The map cannot be used until onMapReady runs, so the marker and camera setup wait for
        // that callback.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.addMarker(new MarkerOptions()
                .position(location)
                .title("Acme Trading Corp.")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE)));
        // moveCamera jumps without animating. 15 is the zoom level given to newLatLngZoom, on the
        // same point as the marker.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has finished the activity, so the exit slide replaces the
        // default transition.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
