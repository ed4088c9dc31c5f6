package unnamed;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

/**
 * Loads playlists: the user's own and followed playlists, or the charts of an editorial.
 */
public class PlaylistsSource extends ListSource<Playlist> {
    /** Loads the logged-in user's playlists. */
    public final void load() {
        request("/user/" + LicenceManager.getUserId() + "/playlists");
    }

    @Override
    final Playlist read(@NonNull JsonNode item, @NonNull ObjectCodec codec) throws IOException {
        PlaylistDto dto = codec.treeToValue(item, PlaylistDto.class);
        Playlist playlist = new Playlist(dto.id);
        playlist.applyDetails(dto);
        return playlist;
    }
}
