package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A playlist with its details and tracks.
 */
public class Playlist extends TalkShowPlaylist {
    private String creatorId;
    private int followers;

    public Playlist(String id) {
        super(id);
    }

    /** Copies the details that the API sent, and the tracks when it sent them. */
    public final void applyDetails(PlaylistDto dto) {
        setTitle(dto.title);
        setFollowed(dto.followed);
        this.creatorId = dto.creatorId;
        this.followers = dto.followers;
        if (dto.tracks != null) {
            setTracks(new ArrayList<Track>(new RequestBuilder2().transformPage(dto.tracks)));
        }
    }

    public final String getCreatorId() {
        return this.creatorId;
    }

    public final int getFollowers() {
        return this.followers;
    }

    /** Copies the record's fields of the given options. */
    public final void applyRecord(ItemRecord record, UpdateOption... options) {
        for (UpdateOption option : options) {
            if (option == UpdateOption.PRIMARY) {
                setTitle(record.title);
            } else {
                this.creatorId = record.creatorId;
                this.followers = record.followers;
            }
        }
    }
}
