package unnamed;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * The artist that a page's intent names by its "contentId" extra (the API's ids are numbers).
 */
public final class ArtistIntents {
    private ArtistIntents() {
    }

    @Nullable
    public static Artist getArtist(Intent intent) {
        String id = intent.getStringExtra("contentId");
        return TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id) ? null : new Artist(id);
    }
}
