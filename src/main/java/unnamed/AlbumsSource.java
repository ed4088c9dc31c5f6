package unnamed;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

/**
 * Loads albums: the user's favourite albums, or the new releases of an editorial.
 */
public class AlbumsSource extends ListSource<Album> {
    private final AlbumMapper mapper = new AlbumMapper();

    /** Loads the logged-in user's favourite albums. */
    public final void load() {
        request("/user/" + LicenceManager.getUserId() + "/albums");
    }

    @Override
    final Album read(@NonNull JsonNode item, @NonNull ObjectCodec codec) throws IOException {
        return (Album) this.mapper.transform(codec.treeToValue(item, AlbumDto.class));
    }
}
