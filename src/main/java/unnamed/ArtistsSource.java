package unnamed;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

/**
 * Loads a user's favourite artists.
 */
public final class ArtistsSource extends ListSource<Artist> {
    /** Loads up to the limit of the user's artists. */
    public final void load(String userId, int limit) {
        request("/user/" + userId + "/artists", "limit", limit);
    }

    @Override
    final Artist read(@NonNull JsonNode item, @NonNull ObjectCodec codec) throws IOException {
        return ArtistMapper.buildArtist(codec.treeToValue(item, ArtistDto.class));
    }
}
