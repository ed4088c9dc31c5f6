/*
 * Holds display settings for a text label as resource ids plus the text itself. The two preset
 * methods change this instance in place and return it, so calls can be chained.
 */
package unnamed;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StyleRes;

import com.garlemex.core_ui.R;

public final class LabelStyle {
    /**
     * The only setting with no default; it stays null until set.
     */
    public        CharSequence          text;
    @StyleRes
    public        int                   textAppearance      = R.style.Caption;
    @ColorRes
    public        int                   textColor           = R.color.dark_grey_100;
    @ColorRes
    public        int                   backgroundColor     = R.color.label_default_background;
    @DimenRes
    public        int                   paddingHorizontal   = R.dimen.label_horizontal_padding_medium;
    @DimenRes
    public        int                   paddingVertical     = R.dimen.label_vertical_padding_medium;
    @DrawableRes
    public        int                   backgroundDrawable  = 0;
    public        boolean               elevated            = true;

    public LabelStyle() {}

    /**
     * Changes only the colors, the drawable and elevation; text, appearance and paddings keep
     * their values.
     */
    public LabelStyle withNewStyle() {
        textColor = R.color.color_new;
        backgroundColor = R.color.label_new_background;
        backgroundDrawable = 0;
        elevated = true;
        return this;
    }

    /**
     * Uses a transparent background color together with a drawable, and turns elevation off.
     */
    public LabelStyle withWavesStyle() {
        textColor = R.color.dark_grey_100;
        backgroundColor = android.R.color.transparent;
        backgroundDrawable = R.drawable.state_list_badge_waves_grey;
        elevated = false;
        return this;
    }
}
