package io.braneren.schot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import io.braneren.schot.activities.LoaderActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, for the launcher and the tests: serves data on 127.0.0.1, points the data
 * setting at it, starts the manifest's launcher activity and runs the LoaderActivity it starts.
 */
public final class Host {
    private static HttpServer server;

    private static byte[] data;

    /** Serves the given bytes as the data CSV and points schot.data.url at them. */
    public static void serve(byte[] csv) throws Exception {
        data = csv;
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/csv.csv", exchange -> {
                exchange.sendResponseHeaders(200, data.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(data);
                }
            });
            server.start();
        }
        System.setProperty("schot.data.url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/csv.csv");
    }

    /** Serves the sample CSV that stubs/ ships. */
    public static void serveSample() throws Exception {
        serve(Files.readAllBytes(Paths.get("stubs/data/csv.csv")));
    }

    /** Launches the manifest's launcher activity, as the device's launcher would. */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Creates the LoaderActivity that was asked for; its download starts at once. */
    public static LoaderActivity startLoader() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(LoaderActivity.class, intent).create().get();
    }

    /** Runs the main looper until the activity closes, for ten seconds at most. */
    public static void waitClosed(Activity activity) throws InterruptedException {
        for (int i = 0; i < 400 && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
    }
}
