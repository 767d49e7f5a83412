/*
 * Tests the session lists over the sample: order by start, row fields and the detail intent, and
 * the day and hotel radio buttons. It also covers the committee switch, which depends on a filter
 * stored in ConferenceStore, and the empty view. The videos list, the personal schedule and notes
 * built from stored favourites and notes, and the Now list over sessions timed around the current
 * clock are checked too. titles joins each row's first title word with commas, so every list is
 * compared as one string.
 */
package io.braneren.schot;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import io.braneren.schot.activities.ConferenceDetailActivity;
import io.braneren.schot.data.ConferenceStore;
import io.braneren.schot.utils.ConferenceImporter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The sessions lists: Schedule, Videos, and the personal schedule, notes and Now. */
public class ScheduleTest extends AppTest {
    /**
     * view and list always belong to the page most recently opened through show.
     */
    private View view;

    private RecyclerView list;

    private void show(int navId) throws Exception {
        view = open(navId).getView();
        list = view.findViewById(R.id.recyclerview);
    }

    private String titles() {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Keeps only the first space-separated word of each title, commas between rows and
            // none before the first; for example a row titled Reconstrucción del ligamento cruzado
            // adds Reconstrucción.
            titles.append(i == 0 ? "" : ",").append(text(row(list, i), R.id.cell_conference_title).split(" ")[0]);
        }
        return titles.toString();
    }

    private void click(int id) {
        view.findViewById(id).performClick();
        // idle lets the list rebuild after a radio or switch click before its rows are read.
        idle();
    }

    @Test
    public void scheduleListsTheSessionsByStartAndOpensTheTappedOne() throws Exception {
        importSample();
        // Session 101 is a favourite before the page opens, which the date colours checked below
        // depend on.
        ConferenceStore.setFavorite(101, true);
        start();
        show(R.id.nav_schedule);
        // All eight sample sessions are listed by start time, and at first no day or hotel button
        // narrows them.
        assertEquals("Reconstrucción,Taller,Prótesis,Fracturas,Osteotomía,Video:,e-Poster:,Cirugía", titles());

        View first = row(list, 0);
        assertTrue(text(first, R.id.cell_conference_date).startsWith("17 Nov\n"));
        assertEquals("Rodilla", text(first, R.id.cell_conference_title_a));
        assertEquals("Ana Pérez", text(first, R.id.cell_conference_speaker));
        // The first row, a favourite, has its date in the light colour; the second row, not a
        // favourite, uses the red one.
        assertEquals(main.getColor(R.color.light), ((TextView) first.findViewById(R.id.cell_conference_date)).getCurrentTextColor());
        View second = row(list, 1);
        assertEquals(main.getColor(R.color.schot_red), ((TextView) second.findViewById(R.id.cell_conference_date)).getCurrentTextColor());
        // Video and poster rows show their type where other rows show a date.
        assertEquals("Video", text(row(list, 5), R.id.cell_conference_date));
        assertEquals("e-Poster", text(row(list, 6), R.id.cell_conference_date));
        assertEquals(View.GONE, view.findViewById(R.id.empty_view).getVisibility());

        row(list, 1).performClick();
        Intent detail = nextStarted();
        assertEquals(ConferenceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped row's session id travels in CONFERENCE_ID; -1 is only the fallback for a
        // missing extra.
        assertEquals(102, detail.getIntExtra("CONFERENCE_ID", -1));
    }

    @Test
    public void dayAndHotelButtonsFilterTheSchedule() throws Exception {
        importSample();
        start();
        show(R.id.nav_schedule);
        // date0 keeps the first day's three sessions and date2 the last day's three.
        click(R.id.schedule_radiobutton_date0);
        assertEquals("Reconstrucción,Taller,Prótesis", titles());
        click(R.id.schedule_radiobutton_date2);
        assertEquals("Video:,e-Poster:,Cirugía", titles());
        // Hotel buttons narrow the chosen day further, and the all button undoes only the hotel
        // choice.
        click(R.id.schedule_radiobutton_centre_sheraton);
        assertEquals("e-Poster:,Cirugía", titles());
        click(R.id.schedule_radiobutton_centre_enjoy);
        assertEquals("Video:", titles());
        click(R.id.schedule_radiobutton_centre_all);
        assertEquals("Video:,e-Poster:,Cirugía", titles());
    }

    @Test
    public void committeeSwitchFiltersByTheStoredCommitteeAndShowsTheEmptyView() throws Exception {
        importSample();
        start();
        show(R.id.nav_schedule);
        SwitchCompat filters = view.findViewById(R.id.schedule_switch_filters);
        // With no committee filter stored, the switch is disabled.
        assertFalse(filters.isEnabled());

        // The page is reopened after storing a filter, because a fresh page enables the switch and
        // names the committee on it.
        ConferenceStore.setFilter("Comité", "Comité_Rodilla", true);
        show(R.id.nav_schedule);
        filters = view.findViewById(R.id.schedule_switch_filters);
        assertTrue(filters.isEnabled());
        assertEquals("Filtro Comité_Rodilla", filters.getText().toString());
        click(R.id.schedule_switch_filters);
        // With the switch on, only that committee's sessions remain across all days.
        assertEquals("Reconstrucción,Osteotomía,e-Poster:", titles());
        click(R.id.schedule_radiobutton_date1);
        click(R.id.schedule_radiobutton_centre_sheraton);
        // The second day at the second hotel holds none of those, so the list is empty and the
        // empty view shows. Switching the filter off brings back that day and hotel's one session.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.empty_view).getVisibility());
        click(R.id.schedule_switch_filters);
        assertEquals("Fracturas", titles());
    }

    @Test
    public void videosListOnlyVideoAndPosterSessionsWithoutDayButtons() throws Exception {
        importSample();
        start();
        show(R.id.nav_video);
        // Only the video and poster sessions are listed, and the day buttons are hidden.
        assertEquals("Video:,e-Poster:", titles());
        assertEquals(View.GONE, view.findViewById(R.id.schedule_radiogroup_date).getVisibility());
    }

    @Test
    public void personalScheduleAndNotesListTheirSessions() throws Exception {
        importSample();
        start();
        show(R.id.nav_personal_schedule);
        // With nothing stored, the personal schedule shows its empty view and the notes list has
        // no rows.
        assertEquals(View.VISIBLE, view.findViewById(R.id.empty_view).getVisibility());
        show(R.id.nav_personal_notes);
        assertEquals(0, list.getAdapter().getItemCount());

        // 303 and 101 are favourites and 102 set to false stays out. 202 has a note, while 103's
        // empty note keeps it off the notes list. Both lists keep start order, so 101 comes before
        // 303.
        ConferenceStore.setFavorite(303, true);
        ConferenceStore.setFavorite(101, true);
        ConferenceStore.setFavorite(102, false);
        ConferenceStore.setNote(202, "Llevar preguntas");
        ConferenceStore.setNote(103, "");
        show(R.id.nav_personal_schedule);
        assertEquals("Reconstrucción,Cirugía", titles());
        show(R.id.nav_personal_notes);
        assertEquals("Osteotomía", titles());
    }

    @Test
    public void nowListsTheFavoritesFromTenMinutesAgoToThirtyAhead() throws Exception {
        // Start and end are written as seconds relative to the current clock.
        long now = System.currentTimeMillis() / 1000;
        String row = "%d|%s||Ana Pérez|||||||||%d|%d|Sala 1|Rodilla|Tema Libre||congresoschot|Enjoy|Av. San Martín 199";
        // Relative to now: 1 runs from -300 to +1800 and is listed. 2 starts at +3600, past the
        // thirty-minute window, and 3 started at -1200, before the ten-minute mark, though it ends
        // now. 4 starts at +1500, inside the window, but is never made a favourite.
        ConferenceImporter.importConferences(new String[]{
                String.format(row, 1, "Ahora", now - 300, now + 1800),
                String.format(row, 2, "Luego", now + 3600, now + 5400),
                String.format(row, 3, "Antes", now - 1200, now),
                String.format(row, 4, "Pronto", now + 1500, now + 3000)});
        ConferenceStore.setFavorite(1, true);
        ConferenceStore.setFavorite(2, true);
        ConferenceStore.setFavorite(3, true);
        start();
        show(R.id.nav_personal_now);
        assertEquals("Ahora", titles());
    }
}
