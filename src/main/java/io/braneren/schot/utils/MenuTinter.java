/*
 * Tints every menu item icon in place with one color, skipping items that have no icon.
 */
package io.braneren.schot.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Menu;

public final class MenuTinter {
    public static void tintMenuIcons(Menu menu, int color)
    {
        for (int i = 0; i < menu.size(); i++)
        {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null)
            {
                // Replace each icon with a copy tinted in the given color
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable, color);
                menu.getItem(i).setIcon(drawable);
            }
        }
    }
}
