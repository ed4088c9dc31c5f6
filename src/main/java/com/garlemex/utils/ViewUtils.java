package com.garlemex.utils;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

/**
 * Helpers for views that read the theme.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The colour that the context's theme gives to the attribute, or the default colour where the
     * theme sets none.
     */
    public static int getColorFromAttr(Context context, int attr, int defaultColor) {
        final TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }

    /** The height that the context's theme gives the action bar, in pixels (56dp where it gives none). */
    public static int getActionBarHeight(Context context) {
        final TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return dpToPx(context, 56);
    }

    /** The size of the context's screen, in pixels. */
    public static ScreenSize getScreenSize(Context context) {
        return new ScreenSize(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
    }

    /** A screen's (or a view's) width and height. */
    public static final class ScreenSize {
        public final int width;
        public final int height;

        public ScreenSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** The dp length in the context's pixels, rounded. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Sets the path to a rectangle of the size given with its corners rounded by the radius. */
    public static void buildRoundRectPath(Path path, int width, int height, int radius) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, width, height), radius, radius, Path.Direction.CW);
    }
}
