/*
 * Tests the main activity's navigation. It covers the start page and the loader request, the
 * personal drawer toggled from the menu, and back closing a drawer before finishing. It also
 * covers every drawer item's page and title with back stepping to the previous page, and the main
 * list's check cleared when the personal drawer is used. Most tests go through start and open; the
 * first two launch through Host to see what the start itself asks for.
 */
package io.braneren.schot;

import android.support.design.widget.NavigationView;
import android.view.Gravity;

import io.braneren.schot.activities.LoaderActivity;
import io.braneren.schot.activities.MainActivity;
import io.braneren.schot.fragments.BlueprintsFragment;
import io.braneren.schot.fragments.ContactFragment;
import io.braneren.schot.fragments.FilterFragment;
import io.braneren.schot.fragments.LocationFragment;
import io.braneren.schot.fragments.NewsFragment;
import io.braneren.schot.fragments.ScheduleFragment;
import io.braneren.schot.fragments.SocialFragment;
import io.braneren.schot.fragments.SpeakersFragment;
import io.braneren.schot.fragments.SponsorsFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {
    @Test
    public void startShowsNewsWithBothDrawersAndAsksForTheLoaderWhenTheStoreIsEmpty() throws Exception {
        // Launched directly so the loader request fired during start is still waiting to be read
        // by nextStarted.
        main = (MainActivity) Host.launch();
        assertEquals("Noticias", main.getTitle().toString());
        assertTrue(page() instanceof NewsFragment);
        NavigationView mainNav = main.findViewById(R.id.nav_main);
        NavigationView personalNav = main.findViewById(R.id.nav_secondary);
        assertEquals(R.id.nav_news, mainNav.getCheckedItem().getItemId());
        assertEquals("Programa", mainNav.getMenu().findItem(R.id.nav_schedule).getTitle().toString());
        assertEquals("Mi programa", personalNav.getMenu().findItem(R.id.nav_personal_schedule).getTitle().toString());
        // The store is empty here, so the start asks for LoaderActivity.
        assertEquals(LoaderActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void startWithDataAsksForNoLoader() throws Exception {
        // With sessions already stored, launching starts no other activity.
        importSample();
        Host.launch();
        assertNull(nextStarted());
    }

    @Test
    public void menuItemOpensAndClosesThePersonalDrawer() throws Exception {
        start();
        // The same menu item toggles the end drawer; settle lets the drawer finish moving before
        // its state is read.
        shadowOf(main).clickMenuItem(R.id.action_menu);
        settle();
        assertTrue(drawer().isDrawerOpen(Gravity.END));
        shadowOf(main).clickMenuItem(R.id.action_menu);
        settle();
        assertFalse(drawer().isDrawerOpen(Gravity.END));
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() throws Exception {
        start();
        // The start drawer opens without animation; the first back only closes it and the second
        // finishes the activity.
        drawer().openDrawer(Gravity.START, false);
        main.onBackPressed();
        settle();
        assertFalse(drawer().isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachDrawerItemShowsItsPageAndBackReturnsToThePreviousOne() throws Exception {
        importSample();
        start();
        // ids, pages and titles are parallel arrays: item i must show pages[i] titled titles[i].
        // Several items share ScheduleFragment or FilterFragment and differ only in their title,
        // and both filter items are titled Filtros.
        int[] ids = {R.id.nav_schedule, R.id.nav_filter, R.id.nav_video, R.id.nav_speakers, R.id.nav_sponsors,
                R.id.nav_location, R.id.nav_blueprints, R.id.nav_contact, R.id.nav_social, R.id.nav_news,
                R.id.nav_personal_schedule, R.id.nav_personal_notes, R.id.nav_personal_now, R.id.nav_personal_filter};
        Class<?>[] pages = {ScheduleFragment.class, FilterFragment.class, ScheduleFragment.class, SpeakersFragment.class,
                SponsorsFragment.class, LocationFragment.class, BlueprintsFragment.class, ContactFragment.class,
                SocialFragment.class, NewsFragment.class, ScheduleFragment.class, ScheduleFragment.class,
                ScheduleFragment.class, FilterFragment.class};
        String[] titles = {"Programa", "Filtros", "Videos y e-Posters", "Conferencistas", "Auspiciadores", "Ubicación",
                "Planos", "Contacto", "Programa social", "Noticias", "Mi programa", "Mis notas", "Ahora", "Filtros"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(pages[i], open(ids[i]).getClass());
            assertEquals(titles[i], main.getTitle().toString());
        }
        // One back after the whole walk returns to the page opened before the last one, the Ahora
        // page.
        main.onBackPressed();
        idle();
        assertEquals("Ahora", main.getTitle().toString());
    }

    @Test
    public void pickingFromThePersonalDrawerClosesItAndClearsTheMainCheck() throws Exception {
        start();
        // Picking an item from the open end drawer closes it, and the main list moves its check to
        // nav_none because no main item is current.
        drawer().openDrawer(Gravity.END, false);
        open(R.id.nav_personal_notes);
        settle();
        assertFalse(drawer().isDrawerOpen(Gravity.END));
        NavigationView mainNav = main.findViewById(R.id.nav_main);
        assertEquals(R.id.nav_none, mainNav.getCheckedItem().getItemId());
    }
}
