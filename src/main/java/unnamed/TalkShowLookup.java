package unnamed;

import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * The a talk show that a page's content id names: the API's ids are numbers.
 */
public final class TalkShowLookup {
    private TalkShowLookup() {
    }

    @Nullable
    public static TalkShow find(String contentId) {
        return TextUtils.isDigitsOnly(contentId) ? new TalkShow(contentId) : null;
    }
}
