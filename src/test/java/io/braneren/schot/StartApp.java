package io.braneren.schot;

import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.webkit.WebView;

import io.braneren.schot.activities.LoaderActivity;
import io.braneren.schot.activities.MainActivity;
import io.braneren.schot.models.Conference;
import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, with Robolectric as its host: serves the sample CSV from stubs/ on 127.0.0.1,
 * launches the launcher activity, lets LoaderActivity load and close, and prints the main screen.
 * Not part of the test run; start it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Host.serveSample();
        MainActivity main = (MainActivity) Host.launch();
        LoaderActivity loader = Host.startLoader();
        Host.waitClosed(loader);
        System.out.println("Loader closed: " + loader.isFinishing() + ", sessions loaded: "
                + Realm.getDefaultInstance().where(Conference.class).findAll().size());

        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.content_main);
        WebView web = (WebView) page.getView().findViewById(R.id.webview);
        System.out.println("Title: " + main.getTitle());
        System.out.println("Page: " + page.getClass().getSimpleName() + " showing " + shadowOf(web).getLastLoadedUrl());
        print("Main menu (START)", ((NavigationView) main.findViewById(R.id.nav_main)).getMenu());
        print("Personal menu (END)", ((NavigationView) main.findViewById(R.id.nav_secondary)).getMenu());
    }

    private static void print(String name, Menu menu) {
        System.out.println(name + ":");
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                System.out.println("  " + menu.getItem(i).getTitle() + (menu.getItem(i).isChecked() ? " (checked)" : ""));
            }
        }
    }
}
