package unnamed;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * The user that a page's intent names by its "contentId" extra (the API's ids are numbers).
 */
public final class UserIntents {
    private UserIntents() {
    }

    @Nullable
    public static User getUser(Intent intent) {
        String id = intent.getStringExtra("contentId");
        return TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id) ? null : new User(id);
    }
}
