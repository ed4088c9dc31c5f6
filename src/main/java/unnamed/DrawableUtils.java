package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

/** Drawables of the app's resources as the views show them. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** The drawable in the colour given (a copy: the resource's other users keep theirs). */
    public static Drawable getTintedDrawable(Context context, int drawableId, int color) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId).mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }
}
