package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A media browser id: the root of the menus, the kind of menu or item, and the id of its content
 * when it has one, joined as one string ("root/kind" or "root/kind#content").
 */
public final class MediaId {
    @NonNull public final String id;

    private MediaId(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public static MediaId create(@NonNull String rootId, @Nullable String contentId, @NonNull String type) {
        return new MediaId(rootId + "/" + type + (contentId == null ? "" : "#" + contentId));
    }
}
