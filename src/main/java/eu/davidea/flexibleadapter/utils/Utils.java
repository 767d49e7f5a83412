/*
 * Platform checks by SDK level and a cached lookup of the theme's accent color, shared through a
 * static field.
 */
package eu.davidea.flexibleadapter.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;

public final class Utils {

    // Cached accent color, -1 until resolved
    public static int colorAccent = -1;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int fetchAccentColor(Context context, int defaultColor) {
        if (colorAccent == -1) {
            if (hasLollipop()) {
                TypedArray array = context.getTheme().obtainStyledAttributes(
                        new int[]{android.R.attr.colorAccent});
                colorAccent = array.getColor(0, defaultColor);
                // The TypedArray must be recycled once its value is read.
                array.recycle();
            } else {
                colorAccent = defaultColor;
            }
        }
        return colorAccent;
    }

    // Controlling pre-L devices
    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    // Controlling pre-JB devices
    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
