package unnamed;

import android.content.Intent;
import android.support.annotation.Nullable;

/**
 * The content that a list page's intent names by its "contentId" extra.
 */
public final class IntentExtras {
    private IntentExtras() {
    }

    @Nullable
    public static Artist getArtist(Intent intent) {
        return ArtistIntents.getArtist(intent);
    }

    @Nullable
    public static User getUser(Intent intent) {
        return UserIntents.getUser(intent);
    }
}
