package unnamed;

import android.support.annotation.DrawableRes;

/** What a list shows when it has no items: a text (by its key) beside an icon. */
public final class EmptyState {
    public final String textKey;
    @DrawableRes
    public final int iconId;

    private EmptyState(String textKey, int iconId) {
        this.textKey = textKey;
        this.iconId = iconId;
    }

    public static EmptyState create(String textKey, @DrawableRes int iconId) {
        return new EmptyState(textKey, iconId);
    }
}
