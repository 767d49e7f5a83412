/*
 * Map screen with markers for two hotels and a button for each that centers the camera on it.
 * onActivityCreated finds the child SupportMapFragment and requests the map. onMapReady then
 * stores it, adds both markers into markers keyed by position and centers on the first hotel. It
 * then either enables the my-location layer or asks for fine-location permission. The answer
 * arrives through onPermissionsResult, which enables the layer when granted. Until onMapReady has
 * run, map is null and camera moves do nothing.
 */
package io.braneren.schot.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import io.braneren.schot.R;
import io.braneren.schot.SchotApp;
import io.braneren.schot.base.TitledFragment;
import io.braneren.schot.callbacks.PermissionResultListener;
import io.braneren.schot.data.AppConstants;

import java.util.HashMap;
import java.util.Map;

public class LocationFragment extends TitledFragment implements
        View.OnClickListener, OnMapReadyCallback, PermissionResultListener {


    @BindView(R.id.location_button_enjoy)
    Button mLocationButtonEnjoy;
    @BindView(R.id.location_button_sheraton)
    Button mLocationButtonSheraton;

    /**
     * Null until onMapReady; moveCamera and enableLocation check for that first.
     */
    GoogleMap map;
    SupportMapFragment mapFragment;

    // Locations
    private static final LatLng enjoyLocation = new LatLng(AppConstants.northLatitude, AppConstants.eastLongitude);
    private static final LatLng sheratonLocation = new LatLng(AppConstants.southLatitude, AppConstants.westLongitude);

    /**
     * Maps each hotel position to its marker so moveCamera can open the matching info window. The
     * keys and the arguments moveCamera receives are the same two static LatLng constants.
     */
    Map<LatLng, Marker> markers = new HashMap<>();

    public static LocationFragment newInstance() {
        return new LocationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_location, container, false);
        setUnbinder(ButterKnife.bind(this, v));

        mLocationButtonEnjoy.setOnClickListener(this);
        mLocationButtonSheraton.setOnClickListener(this);


        return v;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.feature_title_location);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        Marker enjoyMarker = map.addMarker(new MarkerOptions()
                .position(enjoyLocation)
                .title(getString(R.string.hotel_enjoy_name))
                .snippet(getString(R.string.hotel_enjoy_snippet)));

        Marker sheratonMarker = map.addMarker(new MarkerOptions()
                .position(sheratonLocation)
                .title(getString(R.string.hotel_sheraton_name))
                .snippet(getString(R.string.hotel_sheraton_snippet)));

        markers.put(enjoyLocation, enjoyMarker);
        markers.put(sheratonLocation, sheratonMarker);

        // Starts on the first hotel, which also opens its info window because its marker is
        // already in markers.
        moveCamera(enjoyLocation);

        if (ContextCompat.checkSelfPermission(SchotApp.getAppContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)  {

            // Asked through the activity. The answer is expected back through onPermissionsResult,
            // which matches the same request code, 9221.
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    9221);
        } else {
            // Permission has already been granted

            enableLocation();

        }


    }



    /**
     * Location permission request callback
     * @param requestCode code that identifies the permission request
     * @param permissions permissions requested
     * @param grantResults results for each permission
     */
    @Override
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored. Only the first grant result is read, matching the
        // single permission requested.
        switch (requestCode) {
            case 9221: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    enableLocation();
                }
                break;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map fragment is a child declared in this fragment's layout, so it is looked up once
        // the view exists. onMapReady is called back later, not here.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location_button_enjoy:
                moveCamera(enjoyLocation);
                break;
            case R.id.location_button_sheraton:
                moveCamera(sheratonLocation);
                break;
        }
    }

    /**
     * Displays a user's current location
     */
    @SuppressWarnings("MissingPermission")
    private void enableLocation() {
        // Both callers reach this only once fine location is granted.
        if (map != null) {
            map.setMyLocationEnabled(true);
        }
    }

    private void moveCamera(LatLng latLng) {
        // Clicks before the map is ready are dropped, not queued.
        if (map == null) return;

        // Zoom 14 on the given point. For example, the second hotel's button passes its position,
        // centers there, then opens that marker's info window.
        map.moveCamera(CameraUpdateFactory
                .newLatLngZoom(latLng, 14.0F));
        if (markers != null && markers.containsKey(latLng)) {
            markers.get(latLng).showInfoWindow();
        }
    }
}
