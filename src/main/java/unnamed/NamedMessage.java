package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * Message holding a text and a title. An empty text is stored as an empty string.
 */
public final class NamedMessage {

    public String message;
    public String title;

    public NamedMessage(@Nullable String message, @NonNull String title) {
        // A null or empty message is stored as "", so the field is never null; the title is not
        // checked.
        this.message = TextUtils.isEmpty(message) ? "" : message;
        this.title = title;
    }
}
