package io.braneren.schot;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.braneren.schot.activities.MainActivity;
import io.braneren.schot.data.ConferenceStore;
import io.braneren.schot.utils.ConferenceImporter;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the sample data imported as LoaderActivity imports it, the app started
 * from its launcher, and the main screen's drawers and pages.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MainActivity main;

    /** Favourites and notes are cached in static maps that outlive each test's application. */
    @After
    public void forgetFavoritesAndNotes() {
        for (int id : ConferenceStore.getFavoriteIds()) {
            ConferenceStore.setFavorite(id, false);
        }
        for (int id : ConferenceStore.getNoteIds()) {
            ConferenceStore.setNote(id, "");
        }
    }

    protected static void importSample() throws Exception {
        ConferenceImporter.importConferences(new String(Files.readAllBytes(Paths.get("stubs/data/csv.csv")),
                StandardCharsets.ISO_8859_1).split("\n"));
    }

    /** Starts the app; the LoaderActivity it asks for when the store is empty is not run. */
    protected MainActivity start() throws Exception {
        main = (MainActivity) Host.launch();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Picks an item of either drawer, as a tap on it would. */
    protected Fragment open(int navId) {
        NavigationView nav = main.findViewById(R.id.nav_main);
        if (nav.getMenu().findItem(navId) == null) {
            nav = main.findViewById(R.id.nav_secondary);
        }
        nav.getMenu().performIdentifierAction(navId, 0);
        idle();
        return page();
    }

    protected Fragment page() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    protected DrawerLayout drawer() {
        return main.findViewById(R.id.drawer_layout);
    }

    /** Lets the drawer animations run to their end. */
    protected void settle() {
        for (int i = 0; i < 100; i++) {
            drawer().computeScroll();
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The laid-out row at an adapter position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
