package unnamed;

/**
 * An album's tracks, with the album's artist.
 */
public interface AlbumContainer extends TrackContainer {
    Artist getArtist();
}
