/*
 * Opens the filter page over the sample sessions and checks that its committee switches act as one
 * single choice stored in ConferenceStore. Turning a switch on replaces the previous filter and
 * unchecks the other rows, and turning the active one off clears the filter.
 */
package io.braneren.schot;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;

import io.braneren.schot.data.ConferenceStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FilterTest extends AppTest {
    private RecyclerView list;

    private SwitchCompat toggle(int position) {
        // Clicks the switch in the given row, then runs the main looper for a second so the work
        // the click posted has run before the checks.
        SwitchCompat filter = row(list, position).findViewById(R.id.cell_filter_switch);
        filter.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return filter;
    }

    @Test
    public void oneCommitteeSwitchIsStoredAsTheOnlyFilter() throws Exception {
        importSample();
        start();
        list = open(R.id.nav_filter).getView().findViewById(R.id.recyclerview);
        // One row per committee in the sample, expected in exactly this order.
        String[] committees = {"Comité_Cadera", "Comité_Columna", "Comité_Hombro", "Comité_Rodilla"};
        assertEquals(committees.length, list.getAdapter().getItemCount());
        for (int i = 0; i < committees.length; i++) {
            assertEquals(committees[i], text(row(list, i), R.id.cell_filter_text));
        }

        toggle(3);
        // getFilter(null) returns the stored committee; switching row 0 on replaces row 3's value
        // rather than adding to it, and row 3 shows unchecked.
        assertEquals("Comité_Rodilla", ConferenceStore.getFilter(null));
        toggle(0);
        assertEquals("Comité_Cadera", ConferenceStore.getFilter(null));
        assertTrue(((SwitchCompat) row(list, 0).findViewById(R.id.cell_filter_switch)).isChecked());
        assertFalse(((SwitchCompat) row(list, 3).findViewById(R.id.cell_filter_switch)).isChecked());

        // Turning off the switch that holds the filter leaves none, so getFilter returns null.
        toggle(0);
        assertNull(ConferenceStore.getFilter(null));
    }
}
