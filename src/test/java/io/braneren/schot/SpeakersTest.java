/*
 * Tests the speakers screen on the sample data: the listed rows, search filtering with its empty
 * view, opening one speaker's schedule, and the fast scroller's bubble. Each test imports the
 * sample, starts the app and opens the screen through its navigation item. Search results are read
 * only after the main looper has run for 200 ms. The list field must be set before rows() is
 * called, and it is set again once another page is shown.
 */
package io.braneren.schot;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import io.braneren.schot.fragments.ScheduleFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class SpeakersTest extends AppTest {
    private RecyclerView list;

    /**
     * Joins the text of every adapter row, headers included, with commas between them; each row is
     * cast to TextView, so a row of another kind would throw ClassCastException.
     */
    private String rows() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.append(i == 0 ? "" : ",").append(((TextView) row(list, i)).getText());
        }
        return rows.toString();
    }

    @Test
    public void speakersAreListedUnderCapitalHeadersAndSearchable() throws Exception {
        importSample();
        start();
        View view = open(R.id.nav_speakers).getView();
        list = view.findViewById(R.id.recyclerview);
        // Each header is a name's first letter, so Óscar falls under Ó, and the sample yields two
        // Ana Pérez rows.
        assertEquals("A,Ana Pérez,Ana Pérez,B,Bruno Díaz,C,Carla Muñoz,D,Diego Soto,E,Elena Rojas,F,Felipe Vera,"
                + "G,Gabriela Núñez,H,Héctor Lagos,I,Isabel Fuentes,J,Jorge Ortiz,Ó,Óscar Ibáñez", rows());

        EditText search = view.findViewById(R.id.search);
        search.setText("EZ");
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Uppercase "EZ" still matches Pérez, Núñez and Ibáñez, so case is ignored; only the
        // headers of letters with a match remain.
        assertEquals("A,Ana Pérez,Ana Pérez,G,Gabriela Núñez,Ó,Óscar Ibáñez", rows());
        assertEquals(View.GONE, view.findViewById(R.id.empty_view).getVisibility());

        // Index 4 is Gabriela Núñez: A(0), Ana(1), Ana(2), G(3), Gabriela(4).
        row(list, 4).performClick();
        idle();
        assertEquals(ScheduleFragment.class, page().getClass());
        assertEquals("Gabriela Núñez", main.getTitle().toString());
        list = page().getView().findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Osteotomía tibial alta", text(row(list, 0), R.id.cell_conference_title));
        // The schedule opened from a speaker hides both the filter and the date choice.
        assertEquals(View.GONE, page().getView().findViewById(R.id.filterLayout).getVisibility());
        assertEquals(View.GONE, page().getView().findViewById(R.id.schedule_radiogroup_date).getVisibility());
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyView() throws Exception {
        importSample();
        start();
        View view = open(R.id.nav_speakers).getView();
        ((EditText) view.findViewById(R.id.search)).setText("zzz");
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(0, ((RecyclerView) view.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void fastScrollerBubbleShowsTheNameUnderTheFinger() throws Exception {
        importSample();
        start();
        ViewGroup scroller = open(R.id.nav_speakers).getView().findViewById(R.id.fast_scroller);
        TextView bubble = null;
        // The bubble is the last TextView child found in the scroller.
        for (int i = 0; i < scroller.getChildCount(); i++) {
            if (scroller.getChildAt(i) instanceof TextView) {
                bubble = (TextView) scroller.getChildAt(i);
            }
        }
        long time = SystemClock.uptimeMillis();
        // A touch at y equal to the scroller's height lands at its bottom edge, which maps to the
        // last name.
        scroller.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, scroller.getHeight(), 0));
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals("Óscar Ibáñez", bubble.getText().toString());
        scroller.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0, scroller.getHeight(), 0));
        assertEquals(View.GONE, bubble.getVisibility());
    }
}
