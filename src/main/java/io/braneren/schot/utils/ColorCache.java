/*
 * Looks up one color resource once and returns the stored int on later calls.
 */
package io.braneren.schot.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import io.braneren.schot.R;

public final class ColorCache {
    private static int fadedBlackColor = 0;

    public static int getFadedBlackColor(Context context)
    {
        // 0 means not loaded, so a color that resolves to 0 is fetched again on every call.
        if (fadedBlackColor == 0)
        {
            fadedBlackColor = ContextCompat.getColor(context, R.color.black_faded_20);
        }
        return fadedBlackColor;
    }
}
