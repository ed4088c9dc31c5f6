package unnamed;

/**
 * The content sources of the media browser's menus, one of each for the app.
 */
public final class MediaSources {
    public final MixesSource mixesSource = new MixesSource();
    public final PlaylistsSource playlistsSource = new PlaylistsSource();
    public final AlbumsSource albumsSource = new AlbumsSource();
    /** The user's favourite albums: the albums source, under the name that the album lists read. */
    public final AlbumsSource favouriteAlbums = albumsSource;
    public final ArtistsSource artistsSource = new ArtistsSource();
    public final TopCountrySource topCountrySource = new TopCountrySource();
    public final ReleasesSource releasesSource = new ReleasesSource();
}
