package eu.davidea.flexibleadapter.c;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;

public final class b {

    // Cached accent color, -1 until resolved
    public static int a = -1;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int a(Context context, int defaultColor) {
        // Resolved once; later calls ignore both arguments and return the cached value.
        if (a == -1) {
            if (a()) {
                TypedArray array = context.getTheme().obtainStyledAttributes(
                        new int[]{android.R.attr.colorAccent});
                a = array.getColor(0, defaultColor);
                // The array must not be read after recycle.
                array.recycle();
            } else {
                a = defaultColor;
            }
        }
        return a;
    }

    // Controlling pre-L devices
    public static boolean a() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    // Controlling pre-JB devices
    public static boolean b() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
