package unnamed;

/**
 * The user's library as the item menus change it: favourite albums and artists, followed
 * playlists, subscribed talk shows.
 */
public class LibraryController {
    public final AlbumManager albums = new AlbumManager();
    public final ArtistManager artists = new ArtistManager();
    public final PlaylistManager playlists = new PlaylistManager();
    public final TalkShowManager talkShows = new TalkShowManager();
    /** The tracking data that the next request carries. */
    public String trackingInfo;
}
