/*
 * Shared constants: filter titles read from string resources when the class loads, four bounds of
 * a latitude/longitude box (north above south, east above west), and day-month and 24-hour time
 * formats in the default locale.
 */
package io.braneren.schot.data;

import io.braneren.schot.R;
import io.braneren.schot.SchotApp;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class AppConstants {
    /**
     * Needs the application context to exist when this class is first touched.
     */
    public static final String committeeFilterTitle = SchotApp.getAppContext().getString(R.string.filter_title_comitee);

    public static final String typeFilterTitle = SchotApp.getAppContext().getString(R.string.filter_title_type);

    public static final Double northLatitude = -33.018886d;

    public static final Double eastLongitude = -71.5601441d;

    public static final Double southLatitude = -33.021181d;

    public static final Double westLongitude = -71.568036d;

    public static final SimpleDateFormat dayMonthFormat = new SimpleDateFormat("d MMM", Locale.getDefault());

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
}
