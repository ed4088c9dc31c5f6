/*
 * Creates a Playlist for the id fixed at construction and fills its tracks by mapping a track page
 * through TrackUpdater's page transformer.
 */
package unnamed;

import java.util.List;

public final class PlaylistWithTracksMapper implements Transformer<TrackMapperSpec3, Playlist> {
    private final String                                     playlistId;
    private final Transformer<TrackMapperSpec3, List<Track>>  trackListMapper;

    public PlaylistWithTracksMapper(String str) {
        this(str, new TrackUpdater().pageTransformer());
    }

    private PlaylistWithTracksMapper(String str, Transformer<TrackMapperSpec3, List<Track>> transformer) {
        this.playlistId = str;
        this.trackListMapper = transformer;
    }

    @Override
    public final Playlist transform(TrackMapperSpec3 page) {
        // Calls the factory again on each transform, always with the same stored id.
        Playlist playlist = PlaylistFactory.create(this.playlistId);
        playlist.setTracks(this.trackListMapper.transform(page));
        return playlist;
    }
}
