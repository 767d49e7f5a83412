/*
 * Checks the location page through the text that the map fragment's TextView shows, with lines for
 * markers, camera, info window and the my-location state. One test starts without the location
 * permission. It follows the request, the two hotel buttons, and then the denied and granted
 * answers. The other grants the permission first and expects the layer on with no request made.
 */
package io.braneren.schot;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocationTest extends AppTest {
    /**
     * Expected marker text for the first hotel: title, snippet and coordinates as the map text
     * prints them.
     */
    private static final String ENJOY = "Enjoy - Hotel Enjoy, sede del congreso at (-33.018886, -71.5601441)";

    private static final String SHERATON = "Sheraton - Hotel Sheraton, sede del congreso at (-33.021181, -71.568036)";

    private String map(Fragment page) {
        // The map is a child fragment of the page whose view is a TextView; every check matches a
        // substring of that text.
        return ((TextView) page.getChildFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
    }

    @Test
    public void mapShowsBothHotelsMovesToEachAndAsksForTheLocation() throws Exception {
        start();
        Fragment page = open(R.id.nav_location);
        // Both markers are listed in this order, and the camera opens on the first hotel at zoom
        // 14 with its info window shown.
        assertTrue(map(page).contains("Marker: " + ENJOY + "\nMarker: " + SHERATON));
        assertTrue(map(page).contains("Camera: (-33.018886, -71.5601441) zoom 14.0\nInfo window: " + ENJOY));
        assertTrue(map(page).contains("My location: off"));
        // Without the permission, opening the page asks for it with request code 9221.
        assertEquals(9221, shadowOf(main).getLastRequestedPermission().requestCode);

        // Each hotel button moves the camera to that hotel and opens its info window.
        page.getView().findViewById(R.id.location_button_sheraton).performClick();
        assertTrue(map(page).contains("Camera: (-33.021181, -71.568036) zoom 14.0\nInfo window: " + SHERATON));
        page.getView().findViewById(R.id.location_button_enjoy).performClick();
        assertTrue(map(page).contains("Info window: " + ENJOY));

        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        // The answers go to the activity, not the fragment: a denial keeps the layer off and a
        // grant turns it on.
        main.onRequestPermissionsResult(9221, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(map(page).contains("My location: off"));
        main.onRequestPermissionsResult(9221, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(map(page).contains("My location: on"));
    }

    @Test
    public void grantedLocationShowsAtOnce() throws Exception {
        // With the permission held before start, the layer is on at once and no request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start();
        assertTrue(map(open(R.id.nav_location)).contains("My location: on"));
        assertEquals(null, shadowOf(main).getLastRequestedPermission());
    }
}
