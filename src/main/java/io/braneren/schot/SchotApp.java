/*
 * Application subclass that keeps itself in a static field on creation so other code can reach it
 * and its context, and sets Realm's default configuration before any screen opens it.
 */
package io.braneren.schot;

import android.app.Application;
import android.content.Context;

import butterknife.ButterKnife;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class SchotApp extends Application{
    private static SchotApp instance;

    public static SchotApp getInstance() {
        // Throws until onCreate has run and set the instance.
        if (instance == null)
            throw new IllegalStateException();
        return instance;
    }

    public static Context getAppContext() {
        return SchotApp.getInstance().getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // On a schema change the stored database is deleted instead of migrated, so its data is
        // lost.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder(this).deleteRealmIfMigrationNeeded().build());

        ButterKnife.setDebug(false);
    }
}
