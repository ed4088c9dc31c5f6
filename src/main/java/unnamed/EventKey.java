/*
 * Immutable key holding a category, an action and a key built by joining subKeys with underscores;
 * for example, "a" and "b" give "a_b".
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.TextUtils;

final class EventKey {
    @NonNull
    final String key;

    @NonNull
    final String category;

    @NonNull
    final String action;

    EventKey(@NonNull String category, @NonNull String action, @NonNull String... subKeys) {
        this.category = category;
        this.action = action;
        this.key = TextUtils.join("_", subKeys);
    }
}
