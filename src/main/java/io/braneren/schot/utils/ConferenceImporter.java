/*
 * Turns pipe-separated text rows into Conference objects and saves them to the default Realm in
 * one transaction; launchLoaderIfEmpty opens the loader screen when that Realm holds nothing. Each
 * row is split, padded to a fixed column count and parsed by position. It is then added to a
 * batch, or skipped on any parse error, so one bad row does not stop the rest.
 */
package io.braneren.schot.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import io.braneren.schot.activities.LoaderActivity;
import io.braneren.schot.data.AppConstants;
import io.braneren.schot.models.Conference;
import io.braneren.schot.models.FilterableText;
import io.braneren.schot.models.Keyword;
import io.braneren.schot.models.Speaker;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;

public final class ConferenceImporter {
    public static void launchLoaderIfEmpty(Context context)
    {
        Realm realm = Realm.getDefaultInstance();

        if (realm.isEmpty())
        {
            LoaderActivity.start(context);
        }
        // Closed on both paths, so the instance obtained above is released.
        realm.close();
    }

    public static void importConferences(String[] rows)
    {
        Realm realm = Realm.getDefaultInstance();

        final ArrayList<Conference> conferences = new ArrayList<>();

        for (String row: rows)
        {
            // split takes a regex, so the pipe is escaped; trailing empty fields are dropped, so
            // "5|Talk||" gives two columns.
            String[] cols = row.split("\\|");

            // Only a row made of nothing but pipes, such as "|||", gives zero columns; an empty
            // string still gives one.
            if (cols.length < 1)
            {
                // Row without any columns
                Log.d("SKIPPING", row);
            }
            else
            {
                // Pad missing columns with empty strings
                ArrayList<String> vals = new ArrayList<>();

                // Padding restores the dropped trailing fields so every get below has a value;
                // "5|Talk" becomes "5", "Talk" and twenty empty strings.
                for (int i = 0; i < 22; i++)
                {
                    if (cols.length > i)
                    {
                        vals.add(cols[i]);
                    }
                    else
                    {
                        vals.add("");
                    }
                }

                try
                {
                    Integer id = Integer.parseInt(vals.get(0));
                    String title = vals.get(1);
                    String description = vals.get(2);
                    String speaker1 = vals.get(3);
                    String speaker2 = vals.get(4);
                    String speaker3 = vals.get(5);
                    String speaker4 = vals.get(6);
                    String speaker5 = vals.get(7);
                    String speaker6 = vals.get(8);
                    String keyword1 = vals.get(9);
                    String keyword2 = vals.get(10);
                    String keyword3 = vals.get(11);
                    // An empty or non-numeric id or timestamp throws here, and the catch below
                    // drops the whole row.
                    Long timestampStart = Long.parseLong(vals.get(12));
                    Long timestampEnd = Long.parseLong(vals.get(13));
                    String room = vals.get(14);
                    String committee = vals.get(15);
                    String type = vals.get(16);
                    String topic = vals.get(17);
                    String venue = vals.get(18);
                    String hotel = vals.get(19);
                    String address = vals.get(20);

                    RealmList<Speaker> speakers = new RealmList<>();
                    // Speakers made only of spaces are skipped; the keywords below are only
                    // checked for being empty, so a blank keyword is kept.
                    if (!TextUtils.isEmpty(speaker1) && !TextUtils.isEmpty(speaker1.trim()))
                        speakers.add(new Speaker(speaker1));
                    if (!TextUtils.isEmpty(speaker2) && !TextUtils.isEmpty(speaker2.trim()))
                        speakers.add(new Speaker(speaker2));
                    if (!TextUtils.isEmpty(speaker3) && !TextUtils.isEmpty(speaker3.trim()))
                        speakers.add(new Speaker(speaker3));
                    if (!TextUtils.isEmpty(speaker4) && !TextUtils.isEmpty(speaker4.trim()))
                        speakers.add(new Speaker(speaker4));
                    if (!TextUtils.isEmpty(speaker5) && !TextUtils.isEmpty(speaker5.trim()))
                        speakers.add(new Speaker(speaker5));
                    if (!TextUtils.isEmpty(speaker6) && !TextUtils.isEmpty(speaker6.trim()))
                        speakers.add(new Speaker(speaker6));

                    RealmList<Keyword> keywords = new RealmList<>();
                    if (!TextUtils.isEmpty(keyword1))
                        keywords.add(new Keyword(keyword1));
                    if (!TextUtils.isEmpty(keyword2))
                        keywords.add(new Keyword(keyword2));
                    if (!TextUtils.isEmpty(keyword3))
                        keywords.add(new Keyword(keyword3));

                    // Timestamps arrive in seconds and become milliseconds: 1500000000 gives new
                    // Date(1500000000000).
                    conferences.add(new Conference(id, title, description,
                            speakers, keywords, new Date(timestampStart * 1000), new Date(timestampEnd * 1000),
                            room, new FilterableText(AppConstants.committeeFilterTitle, committee),
                            new FilterableText(AppConstants.typeFilterTitle, type),
                            topic, venue, hotel, address));
                }
                catch (Exception e)
                {
                    // Only the stack trace is printed; the row is not added and the loop moves on.
                    e.printStackTrace();
                }
            }
        }

        try
        {
            // All parsed rows are written together once parsing has finished, and the finally
            // closes the Realm even if the write throws.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(conferences);
                }
            });
        }
        finally
        {
            realm.close();
        }
    }
}
