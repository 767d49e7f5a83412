/*
 * Start-up loader: downloads the conference CSV into a private file off the main thread, then
 * reads it back on the main thread and hands its lines to ConferenceImporter. The screen finishes
 * when done, whether loading worked or not, and ignores Back until then. A failed download deletes
 * the file, so the read fails and shows a toast.
 */
package io.braneren.schot.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import io.braneren.schot.R;
import io.braneren.schot.utils.ConferenceImporter;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class LoaderActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoaderActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loader);
        // Back does nothing, so the user cannot leave while the task runs; the task finishes the
        // activity itself.
        new DataLoadTask().execute();
    }

    @Override
    public void onBackPressed() {
        //Disallow back button
    }

    /**
     * The inner task keeps a reference to the activity to write, read and delete its files.
     */
    class DataLoadTask extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A system property, when set, replaces the default address.
                URL url = new URL(System.getProperty("schot.data.url", "https://files.example/data/csv.csv"));
                URLConnection connection = url.openConnection();
                connection.connect();
                //Download
                try (InputStream in = new BufferedInputStream(url.openStream(), 8192);
                     //Output
                     OutputStream out = LoaderActivity.this.openFileOutput("schot_data.csv", MODE_PRIVATE)) {
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    // Copies in 1 KB chunks until read returns -1 at end of stream.
                    while ((bytesRead = in.read(buffer)) != -1) {
                        out.write(buffer, 0, bytesRead);
                    }
                    out.flush();
                }
            } catch (Exception e) {
                // A partial file, or one from an earlier run, is removed, so onPostExecute imports
                // nothing.
                LoaderActivity.this.deleteFile("schot_data.csv");
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                FileInputStream fis = LoaderActivity.this.openFileInput("schot_data.csv");
                // ISO-8859-1 maps each byte to one character, so no byte sequence fails to decode.
                InputStreamReader isr = new InputStreamReader(fis, Charset.forName("ISO-8859-1"));
                BufferedReader bufferedReader = new BufferedReader(isr);
                List<String> lines = new ArrayList<>();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    lines.add(line);
                }
                String[] linesArray = lines.toArray(new String[lines.size()]);
                // The import runs on the main thread, in onPostExecute.
                ConferenceImporter.importConferences(linesArray);
                bufferedReader.close();
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, such as the file missing after a failed download, shows the toast.
                Toast.makeText(LoaderActivity.this, R.string.loader_failed, Toast.LENGTH_LONG).show();
            }

            // The screen closes whether or not the import succeeded.
            LoaderActivity.this.finish();
        }
    }
}
