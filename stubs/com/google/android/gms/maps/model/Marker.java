// Stand-in for Google Maps (play-services-maps), which isn't served for the support library:
// a map shown as text, with only the members this app calls.
package com.google.android.gms.maps.model;

/** A marker placed by GoogleMap.addMarker, which passes what to run when its info window opens. */
public final class Marker {
    private final String title;
    private final String snippet;
    private final LatLng position;
    private final Runnable onShowInfoWindow;

    public Marker(MarkerOptions options, Runnable onShowInfoWindow) {
        title = options.title;
        snippet = options.snippet;
        position = options.position;
        this.onShowInfoWindow = onShowInfoWindow;
    }

    public void showInfoWindow() {
        onShowInfoWindow.run();
    }

    @Override
    public String toString() {
        return title + " - " + snippet + " at " + position;
    }
}
