package unnamed;

import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * The a theme radio that a page's content id names: the API's ids are numbers.
 */
public final class ThemeRadioLookup {
    private ThemeRadioLookup() {
    }

    @Nullable
    public static ThemeRadio find(String contentId) {
        return TextUtils.isDigitsOnly(contentId) ? new ThemeRadio(contentId) : null;
    }
}
