package unnamed;

import android.support.annotation.DrawableRes;

import deezer.android.app.R;

/**
 * The icon that a link row shows: the link's own, else the plain link icon.
 */
public final class LinkIcons {
    private LinkIcons() {
    }

    @DrawableRes
    public static int getIconRes(@DrawableRes int drawableResId) {
        return drawableResId != 0 ? drawableResId : R.drawable.ic_link;
    }
}
