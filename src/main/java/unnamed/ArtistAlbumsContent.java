package unnamed;

import android.text.TextUtils;

/**
 * An artist's albums of the given types (0 album, 1 single, 2 featuring, 3 compilation).
 */
public final class ArtistAlbumsContent extends ApiListContent {
    public ArtistAlbumsContent(Screen screen, Artist artist, Integer[] types) {
        super(screen, "/artist/" + artist.getId() + "/albums", ALBUM, "types", TextUtils.join(",", types));
    }
}
