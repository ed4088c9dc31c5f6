package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A media browser id: the root of the menus, the kind of menu or item, and the id of its content
 * when it has one, joined as one string ("root/kind" or "root/kind#content").
 */
public final class MediaId {
    @NonNull public final String id;

    public MediaId(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public static MediaId create(@NonNull String rootId, @Nullable String contentId, @NonNull String type) {
        return new MediaId(rootId + "/" + type + (contentId == null ? "" : "#" + contentId));
    }

    @NonNull
    public static MediaId of(@NonNull String rootId, @Nullable String contentId, @NonNull String type) {
        return create(rootId, contentId, type);
    }

    /** The kind of menu or item: what follows the root, up to the content. */
    @NonNull
    public final String getType() {
        int content = this.id.indexOf('#');
        return this.id.substring(this.id.indexOf('/') + 1, content < 0 ? this.id.length() : content);
    }

    @Nullable
    public final String getContentId() {
        int content = this.id.indexOf('#');
        return content < 0 ? null : this.id.substring(content + 1);
    }
}
