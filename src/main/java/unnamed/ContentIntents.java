package unnamed;

import android.content.Intent;
import android.support.annotation.Nullable;

/**
 * What a content page's intent tells besides its content: where the page was opened from.
 */
public final class ContentIntents {
    private ContentIntents() {
    }

    @Nullable
    public static String getOrigin(Intent intent) {
        return intent.getStringExtra("origin");
    }

    /** The source of the page, as its plays and logs name it: its origin. */
    @Nullable
    public static String readSource(Intent intent) {
        return getOrigin(intent);
    }
}
