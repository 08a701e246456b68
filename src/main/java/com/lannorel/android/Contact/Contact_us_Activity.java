/*
 * Shows a contact screen with a back button and a map that marks a fixed location. onCreate finds
 * the map fragment and asks for the map asynchronously; onMapReady then adds an orange marker at
 * the coordinates with the contact details as its title, centres the camera on it, zooms to level
 * 10 and starts listening for taps. A tap on the map opens MapActivity when a connection is
 * available, or shows a message otherwise.
 */
package com.lannorel.android.Contact;

import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lannorel.android.R;
import com.lannorel.android.Utils.Utility;

public class Contact_us_Activity extends AppCompatActivity implements View.OnClickListener,LocationListener,OnMapReadyCallback,
        GoogleMap.OnMapClickListener {
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private Toolbar toolbar;
    private final String TAG = Contact_us_Activity.class.getSimpleName() ;
    private MapFragment mapFragment;
    /**
     * Coordinates for the marker, in degrees. location below is built from them when the object is
     * constructed, since fields initialise in declaration order, so changing lat or lon afterwards
     * does not move the marker.
     */
    private double lat=18.50737861621;
    private double lon=73.82921263575;
    LatLng location = new LatLng(lat,lon);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_us);
        Log.i(TAG,"contact us");
            overridePendingTransition(R.anim.trans_left_in,
                    R.anim.trans_left_out);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        BackButton = (ImageView)toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        BackButton.setVisibility(View.VISIBLE);
        AppTitleTextView = (TextView)toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Contact Us");
        // Any exception thrown while finding the fragment, such as a null fragment reaching
        // getMapAsync, is printed and the screen still opens, with the back button wired below.
        try {
            // Loading map
            initilizeMap();

        } catch (Exception e) {
            e.printStackTrace();
        }

        BackButton.setOnClickListener(this);
    }

    private void initilizeMap() {
        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        // getMapAsync delivers the map later, through onMapReady on this activity.
        mapFragment.getMapAsync(this);
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.action_bar_back_button:
                finish();
                overridePendingTransition(R.anim.trans_right_in,
                        R.anim.trans_right_out);
                break;

        }
    }

    /**
     * These LocationListener callbacks do nothing, so the marker always stays at the fixed
     * coordinates.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A null map is reported to the user, and no marker or camera change happens.
        if (googleMap == null) {
            Utility.showMessage(this,
                    "Sorry! unable to create maps");
        }
        else {
            // The title holds the full multi-line contact text and the snippet holds the short
            // name.
            Marker marker = googleMap.addMarker(new MarkerOptions()
                    .position(location)
                    .title("Acme Trading Corp.\n" +
                            "Address:\n" +
                            "Unit 1 , 2 nd Floor,Sample Building," +
                            "\nNear Central Bank,Main Road," +
                            "\nSample Town – 000000" +
                            "\nSample Country" +
                            "\nCustomer care:" +
                            "\n+00 00 00000000 / +00 0000000000" +
                            "\nEmail:" +
                            "\ncontact@acme.example / support@acme.example\n" +
                            "Website:\n" +
                            "www.acme.example / www.acme-trading.example\n")
                    .snippet("Acme Trading Corp.")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE)));


            // The camera first jumps to the marker without animation, then animates to zoom level
            // 10 around the same point, since the marker was placed at location.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
            // Registered here, so taps are only handled once the map exists.
            googleMap.setOnMapClickListener(this);
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(),10));
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        Log.i(TAG, "onMapClick");
        // Connectivity is checked first; without it a message is shown and MapActivity is not
        // started.
        if(Utility.isInternet(this)){
            Intent mapintent = new Intent(this,MapActivity.class);
            startActivity(mapintent);
        }
        else
            Utility.showMessage(this,"Unable to load map ,No internet Access!!");
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Matches the right-slide animation the back button uses in onClick.
        overridePendingTransition(R.anim.trans_right_in,
                R.anim.trans_right_out);
    }




}
