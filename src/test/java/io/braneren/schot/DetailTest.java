/*
 * Drives the session detail screen over the imported sample sessions. Each test has the running
 * main activity ask for a session, then builds the started detail activity from the recorded
 * intent and acts on its views. The tests cover the fields and role label per session, and the
 * favourite and note kept in ConferenceStore. They also cover the share, question and
 * action-button intents and the up arrow. Dialogs are found by their fragment tag and answered
 * through their edit field and button.
 */
package io.braneren.schot;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import io.braneren.schot.activities.BrowserActivity;
import io.braneren.schot.activities.ConferenceDetailActivity;
import io.braneren.schot.data.ConferenceStore;
import io.braneren.schot.utils.ConferenceImporter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailTest extends AppTest {
    private ConferenceDetailActivity detail;

    @Before
    public void load() throws Exception {
        // Every test needs the sample sessions and a running main activity, because show starts
        // the detail from main.
        importSample();
        start();
    }

    /**
     * ConferenceDetailActivity.start is called with main, and the intent it fires is taken back
     * through nextStarted and given to a fully set-up activity, so the screen sees exactly the
     * extras the app sends. The detail field is replaced on each call, so text, action and
     * question always work on the latest screen.
     */
    private ConferenceDetailActivity show(int id) {
        ConferenceDetailActivity.start(main, id);
        detail = Robolectric.buildActivity(ConferenceDetailActivity.class, nextStarted()).setup().get();
        return detail;
    }

    private String text(int id) {
        return text(detail.findViewById(android.R.id.content), id);
    }

    /**
     * Returns the action icon's parent, which is the view the tests click for the session's
     * action.
     */
    private View action() {
        return (View) detail.findViewById(R.id.conference_action_icon).getParent();
    }

    /**
     * The question control is found by its label text; get(0) throws if no view carries that
     * label.
     */
    private View question() {
        ArrayList<View> found = new ArrayList<>();
        detail.findViewById(android.R.id.content).findViewsWithText(found, "Hacer una pregunta", View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Types into the open dialog and presses its button. */
    private void answer(String tag, String text) {
        // The dialog must already be showing under this tag. A null text leaves the field
        // untouched, so the button is pressed without typing, as the share dialog needs; idle then
        // runs what the click posted.
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(tag);
        EditText edit = dialog.getView().findViewById(R.id.dialog_edit);
        if (text != null) {
            edit.setText(text);
        }
        dialog.getView().findViewById(R.id.dialog_button).performClick();
        idle();
    }

    @Test
    public void detailShowsTheSessionsFields() {
        show(101);
        // The category, not the session title, becomes the screen title; the date line is checked
        // only by its prefix.
        assertEquals("Tema Libre", detail.getTitle().toString());
        assertTrue(text(R.id.detail_datetime).startsWith("17 Nov "));
        assertEquals("Av. San Martín 199 Enjoy", text(R.id.detail_centreauditorium));
        assertEquals("Salón Pacífico-Rodilla", text(R.id.detail_blockcommittee));
        assertEquals("Reconstrucción del ligamento cruzado", text(R.id.detail_title));
        assertEquals("Ana Pérez\nBruno Díaz", text(R.id.detail_authors));
        assertEquals("K101", text(R.id.detail_institutions));
        assertEquals("Técnicas actuales y resultados a largo plazo.", text(R.id.detail_summary));
        assertEquals("Autores", text(R.id.detail_role_label));

        // The role label follows the session: 101 shows Autores, 102 (the workshop) Faculty, 103
        // and 201 Participantes, 202 Conferencistas. For 103 the institution and summary labels
        // are GONE, not just blank.
        show(103);
        assertEquals("Participantes", text(R.id.detail_role_label));
        assertEquals(View.GONE, detail.findViewById(R.id.detail_institution_label).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.detail_summary_label).getVisibility());
        // show returns the activity, so its content root can be handed straight to text.
        assertEquals("Faculty", text(show(102).findViewById(android.R.id.content), R.id.detail_role_label));
        assertEquals("Participantes", text(show(201).findViewById(android.R.id.content), R.id.detail_role_label));
        assertEquals("Conferencistas", text(show(202).findViewById(android.R.id.content), R.id.detail_role_label));
    }

    @Test
    public void favoriteIsKept() {
        CheckBox favorite = show(202).findViewById(R.id.detail_favorite);
        // The click writes to ConferenceStore at once; a new screen for the same id must read the
        // box back as checked.
        favorite.performClick();
        assertTrue(ConferenceStore.isFavorite(202));
        assertTrue(((CheckBox) show(202).findViewById(R.id.detail_favorite)).isChecked());
    }

    @Test
    public void noteIsSavedAndShownAndAnEmptyOneShowsThePlaceholder() {
        show(202);
        // With no note stored, the notes field shows a placeholder prompt instead.
        assertEquals("Toque aquí para agregar una nota", text(R.id.detail_notes));
        detail.findViewById(R.id.detail_notes).performClick();
        idle();
        // Typing into the note dialog updates both the store and the field on the open screen.
        answer("DIALOG_8738", "Llevar preguntas");
        assertEquals("Llevar preguntas", ConferenceStore.getNote(202));
        assertEquals("Llevar preguntas", text(R.id.detail_notes));

        detail.findViewById(R.id.detail_notes).performClick();
        idle();
        // Saving an empty text brings the placeholder back, so an empty note counts as no note.
        answer("DIALOG_8738", "");
        assertEquals("Toque aquí para agregar una nota", text(R.id.detail_notes));
    }

    @Test
    public void shareSendsTheSessionsText() {
        show(101);
        // The note is stored after the screen opened and still appears in the shared text, so
        // sharing reads the store when it runs.
        ConferenceStore.setNote(101, "Sala llena");
        shadowOf(detail).clickMenuItem(R.id.action_share);
        idle();
        answer("DIALOG_4369", null);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Shared text is a fixed heading line, the title, one speaker line, a blank line and the
        // note.
        assertEquals("Asistiré a esta sesión del congreso:\nReconstrucción del ligamento cruzado\nAna Pérez\n\nSala llena",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // A session is imported with every speaker field empty and no note; its shared text
        // shrinks to the heading, the title and a trailing newline.
        ConferenceImporter.importConferences(new String[]{"401|Sesión sin conferencistas|||||||||||1479384000|1479387600|Sala 1|Rodilla|Tema Libre||congresoschot|Enjoy|Av. San Martín 199"});
        show(401);
        shadowOf(detail).clickMenuItem(R.id.action_share);
        idle();
        answer("DIALOG_4369", null);
        assertEquals("Asistiré a esta sesión del congreso:\nSesión sin conferencistas\n", nextStarted().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void questionMailsTheVenueWhenAMailAppIsThere() {
        show(101);
        question().performClick();
        idle();
        answer("DIALOG_13107", "¿Cuántos casos?");
        // With no app able to take a mailto SENDTO intent, answering the question starts nothing.
        assertNull(nextStarted());

        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail.example";
        mail.activityInfo.name = "Compose";
        // A fake mail app is registered for ACTION_SENDTO with a bare mailto URI. After that, the
        // same answer starts that intent with the venue's address, a subject built from the
        // session title and the typed text as the body.
        shadowOf(detail.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        question().performClick();
        idle();
        answer("DIALOG_13107", "¿Cuántos casos?");
        Intent question = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, question.getAction());
        assertArrayEquals(new String[]{"congresoschot@gmail.com"}, question.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Pregunta sobre Reconstrucción del ligamento cruzado", question.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("¿Cuántos casos?", question.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void actionButtonOpensTheSurveyVideoOrPosterAndIsDimmedOtherwise() {
        // Session 101 carries a survey, so the action opens BrowserActivity with the survey link
        // in EXTRA_URL.
        show(101);
        assertEquals("Encuesta", text(R.id.conference_action_text));
        action().performClick();
        Intent survey = nextStarted();
        assertEquals(BrowserActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals("https://surveyanyplace.com/s/s101", survey.getStringExtra("EXTRA_URL"));

        // Sessions 301 and 302 carry a video and a poster, opened by intents whose data is the
        // link itself.
        show(301);
        assertEquals("Video", text(R.id.conference_action_text));
        action().performClick();
        assertEquals("https://vimeo.com/184321", nextStarted().getDataString());

        show(302);
        assertEquals("Póster PDF", text(R.id.conference_action_text));
        action().performClick();
        assertEquals("http://www.congress.example/posterscongreso2016/EP302.pdf", nextStarted().getDataString());

        show(201);
        // Session 201 has no survey, video or poster: the action text is dimmed to 0.4 alpha and a
        // click starts nothing.
        assertEquals(0.4f, detail.findViewById(R.id.conference_action_text).getAlpha(), 0.001f);
        action().performClick();
        assertNull(nextStarted());
    }

    @Test
    public void upArrowCloses() {
        show(101);
        // The home item of the action bar finishes the detail screen.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }
}
