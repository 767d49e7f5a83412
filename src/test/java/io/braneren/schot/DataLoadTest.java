/*
 * Checks the loader screen end to end against a local HTTP server. The first test serves the
 * sample CSV and launches the app, whose empty store makes it ask for the loader. It then expects
 * the loader to ignore back, save the download, import eight sessions into Realm and finish. The
 * second test points the data setting at an address the test never serves, with a complete file
 * already saved. It expects the loader still to finish and to leave the store empty.
 */
package io.braneren.schot;

import io.braneren.schot.activities.LoaderActivity;
import io.braneren.schot.models.Conference;
import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DataLoadTest extends AppTest {
    @Test
    public void loaderDownloadsSavesAndImportsTheDataThenCloses() throws Exception {
        // Opened before the loader runs so the checks below can query what the import wrote; it is
        // closed again at the end.
        Realm realm = Realm.getDefaultInstance();
        Host.serveSample();
        Host.launch();
        LoaderActivity loader = Host.startLoader();
        // Back is pressed while the download is still running; the loader has to stay open so the
        // import is not cut short.
        loader.onBackPressed();
        assertFalse(loader.isFinishing());
        Host.waitClosed(loader);
        assertTrue(loader.isFinishing());
        assertTrue(new File(loader.getFilesDir(), "schot_data.csv").length() > 0);

        RealmResults<Conference> stored = realm.where(Conference.class).findAllSorted("id");
        assertEquals(8, stored.size());
        // findAllSorted("id") sorts ascending, so the stored rows must match this list index by
        // index.
        int[] ids = {101, 102, 103, 201, 202, 301, 302, 303};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], stored.get(i).getId().intValue());
        }
        // Index 1 of the sorted results is session 102, the sample's workshop row with one
        // speaker.
        Conference workshop = stored.get(1);
        assertEquals("Taller de artroscopia de hombro", workshop.getTitle());
        assertEquals(1, workshop.getSpeakers().size());
        assertEquals("Hombro", workshop.getTopicName());
        assertEquals("Workshop", workshop.getCategoryName());
        assertEquals("Sheraton", workshop.getHotel());
        // The start's check and the import closed the instances they opened.
        realm.close();
        assertTrue(realm.isClosed());
    }

    @Test
    public void aFailedDownloadImportsNoEarlierFileAndStillCloses() throws Exception {
        // Nothing in this test listens on port 1 of the loopback address, so the download fails.
        System.setProperty("schot.data.url", "http://127.0.0.1:1/csv.csv");
        // A full sample file sits where a download would be saved; the empty store afterwards
        // shows the loader does not import an older file when the download fails.
        Files.copy(Paths.get("stubs/data/csv.csv"),
                new File(RuntimeEnvironment.getApplication().getFilesDir(), "schot_data.csv").toPath());
        Host.launch();
        LoaderActivity loader = Host.startLoader();
        Host.waitClosed(loader);
        assertTrue(loader.isFinishing());
        assertTrue(Realm.getDefaultInstance().isEmpty());
    }
}
