/*
 * Keeps per-conference favorites and notes, plus one saved filter string, in private
 * SharedPreferences files. Favorites and notes are read from JSON into static maps on first use.
 * Each setter then updates its map and rewrites that whole map as JSON with a synchronous commit.
 * The filter is stored as a raw string with no in-memory copy. Readers and writers share the maps,
 * so an update is visible at once without rereading preferences.
 */
package io.braneren.schot.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.braneren.schot.SchotApp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConferenceStore {
    private static final Type favoritesType = new TypeToken<Map<Integer, Boolean>>() {
    }.getType();

    private static final Type notesType = new TypeToken<Map<Integer, String>>() {
    }.getType();

    private static final Type filtersType = new TypeToken<Map<String, List<String>>>() {
    }.getType();

    private static Gson gson = null;

    private static Map<Integer, Boolean> favorites = null;

    private static Map<Integer, String> notes = null;

    public static String getFilter(String def)
    {
        // Returns def when no filter has been saved or it was removed.
        return getPreferences("FILTERS").getString("CONFERENCE_FILTERS", def);
    }

    public static void setNote(int conferenceId, String note)
    {
        getNotes().put(conferenceId, note);

        getPreferences("NOTES")
                .edit()
                .putString("CONFERENCE_NOTES", getGson().toJson(getNotes(), notesType))
                .commit();
    }

    public static void setFavorite(int conferenceId, boolean favorite)
    {
        getFavorites().put(conferenceId, favorite);

        getPreferences("FAVORITES")
                .edit()
                .putString("CONFERENCE_FAVORITES", getGson().toJson(getFavorites(), favoritesType))
                .commit();
    }

    /**
     * With permanent true the value is stored; with false it is removed only if it equals the
     * stored value. Example: after "a" is stored, a non-permanent "a" clears it, while a
     * non-permanent "b" leaves "a" in place.
     */
    public static void setFilter(String filter, String value, boolean permanent)
    {
        if (permanent)
            getPreferences("FILTERS")
                    .edit()
                    .putString("CONFERENCE_FILTERS", value)
                    .commit();
        if (!permanent)
            if (getFilter("").equals(value))
                getPreferences("FILTERS")
                        .edit()
                        .remove("CONFERENCE_FILTERS")
                        .commit();
    }

    public static boolean isFavorite(int conferenceId)
    {
        // An id that was never set counts as not a favorite, rather than unboxing a null.
        return getFavorites().containsKey(conferenceId) ? getFavorites().get(conferenceId) : false;
    }

    public static Integer[] getFavoriteIds()
    {
        List<Integer> arr = new ArrayList<>();

        // Entries set back to false stay in the map, so only the true ones are collected.
        for (Map.Entry<Integer, Boolean> favorite : getFavorites().entrySet())
        {
            if (favorite.getValue())
                arr.add(favorite.getKey());
        }

        return arr.toArray(new Integer[arr.size()]);
    }

    private static SharedPreferences getPreferences(String prefsFile)
    {
        return SchotApp.getAppContext().getSharedPreferences(prefsFile, Context.MODE_PRIVATE);
    }

    public static String getNote(int conferenceId)
    {
        return getNotes().get(conferenceId);
    }

    public static Integer[] getNoteIds()
    {
        List<Integer> arr = new ArrayList<>();

        // Notes cleared to empty or null stay stored but are left out here.
        for (Map.Entry<Integer, String> note : getNotes().entrySet())
        {
            if (!TextUtils.isEmpty(note.getValue()))
                arr.add(note.getKey());
        }

        return arr.toArray(new Integer[arr.size()]);
    }

    private static Gson getGson()
    {
        if (gson == null)
            gson = new Gson();
        return gson;
    }

    private static Map<Integer, Boolean> getFavorites()
    {
        if (favorites == null)
        {
            String json = getPreferences("FAVORITES").getString("CONFERENCE_FAVORITES", null);

            // Gson turns the JSON string keys back into Integer keys through favoritesType; with
            // nothing saved yet, an empty map is started.
            favorites = json != null ? getGson().fromJson(json, favoritesType) : new HashMap<Integer, Boolean>();
        }

        return favorites;
    }

    private static Map<Integer, String> getNotes()
    {
        if (notes == null)
        {
            String json = getPreferences("NOTES").getString("CONFERENCE_NOTES", null);

            notes = json != null ? getGson().fromJson(json, notesType) : new HashMap<Integer, String>();
        }

        return notes;
    }
}
