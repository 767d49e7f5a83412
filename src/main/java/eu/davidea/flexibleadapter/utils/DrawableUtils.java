/*
 * Builds color-based backgrounds for selectable views and applies them on any API level.
 * getSelectableBackgroundCompat picks the variant by API level: on Lollipop and later a
 * RippleDrawable wraps a state list (normal and activated colors) and a rounded mask, and on
 * earlier versions the state list alone also covers the pressed state and fades between states.
 * setBackgroundCompat then attaches whichever drawable results to a view.
 */
package eu.davidea.flexibleadapter.utils;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

import java.util.Arrays;

public final class DrawableUtils {

    // Rounded corner shape
    private static Drawable getRippleMask(int color) {
        float[] outerRadii = new float[8];
        Arrays.fill(outerRadii, 3);
        RoundRectShape roundedRect = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable colorDrawable = new ShapeDrawable(roundedRect);
        colorDrawable.getPaint().setColor(color);

        return colorDrawable;
    }

    // Ripple background on Lollipop and later, plain state list otherwise
    public static Drawable getSelectableBackgroundCompat(int rippleColor, int normalColor, int activatedColor) {
        if (Utils.hasLollipop()) {
            return new RippleDrawable(ColorStateList.valueOf(rippleColor),
                    getStateListDrawable(normalColor, activatedColor, true),
                    getRippleMask(normalColor));

        } else {
            return getStateListDrawable(normalColor, activatedColor, false);
        }
    }

    // StateListDrawable
    private static StateListDrawable getStateListDrawable(int normalColor, int activatedColor, boolean pressedColor_StateAnimation) {
        StateListDrawable drawable = new StateListDrawable();
        // Pressed state only when no ripple handles it
        if (!pressedColor_StateAnimation) {
            drawable.addState(new int[]{android.R.attr.state_pressed}, getColorDrawable(activatedColor));
        }
        drawable.addState(new int[]{android.R.attr.state_activated}, getColorDrawable(activatedColor));
        drawable.addState(new int[]{}, getColorDrawable(normalColor));
        // Fade animation when no ripple is used
        if (!pressedColor_StateAnimation) {
            drawable.setEnterFadeDuration(200);
            drawable.setExitFadeDuration(200);
        }
        return drawable;
    }

    // Set background compatibility
    @SuppressLint("NewApi")
    public static void setBackgroundCompat(View view, Drawable drawable) {
        if (Utils.hasJellyBean()) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    private static ColorDrawable getColorDrawable(int color) {
        return new ColorDrawable(color);
    }
}
