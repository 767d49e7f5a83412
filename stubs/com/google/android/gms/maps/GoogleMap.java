// Stand-in for Google Maps (play-services-maps), which isn't served for the support library:
// a map shown as text, with only the members this app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's state: its markers, the camera, the one open info window and whether my-location is
 * on. Every change runs onChange, which redraws the fragment's text; toString gives that text.
 */
public final class GoogleMap {
    private final Runnable onChange;
    private final List<Marker> markers = new ArrayList<>();
    private CameraUpdate camera;
    private Marker openMarker;
    private boolean myLocationEnabled;

    GoogleMap(Runnable onChange) {
        this.onChange = onChange;
    }

    public Marker addMarker(MarkerOptions options) {
        final int index = markers.size();
        Marker marker = new Marker(options, new Runnable() {
            @Override
            public void run() {
                // Only one info window is open at a time, so this closes any other.
                openMarker = markers.get(index);
                onChange.run();
            }
        });
        markers.add(marker);
        onChange.run();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        onChange.run();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        onChange.run();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("Map\n");
        for (Marker marker : markers) {
            text.append("Marker: ").append(marker).append('\n');
        }
        if (camera == null) {
            text.append("Camera: not moved\n");
        } else {
            text.append("Camera: ").append(camera.target).append(" zoom ").append(camera.zoom).append('\n');
        }
        text.append("Info window: ").append(openMarker == null ? "none" : openMarker).append('\n');
        text.append("My location: ").append(myLocationEnabled ? "on" : "off");
        return text.toString();
    }
}
