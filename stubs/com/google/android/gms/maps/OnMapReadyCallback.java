// Stand-in for Google Maps (play-services-maps), which isn't served for the support library:
// a map shown as text, with only the members this app calls.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
