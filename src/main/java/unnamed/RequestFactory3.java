package unnamed;

import android.support.annotation.NonNull;

public final class RequestFactory3
{

    /**
     * Create a {@link JukeboxTrack} request based on a playlist, using the MOD listen type.
     *
     * @param playlistSling The playlist identifier.
     * @return A playlist request.
     */
    public static JukeboxTrack createModPlaylist(@NonNull String playlistSling)
    {
        // Context and container both use the same playlist identifier.
        JukeboxTrack.JukeboxTrackBuilder builder =
                new JukeboxTrack.JukeboxTrackBuilder(PlayableItem.ContextType.PLAYLIST, playlistSling);
        // MOD is set before build so the built request carries it; the builder default is not
        // relied on.
        builder.listenType = PlayableItem.ListenType.MOD;
        return builder.setContainer(PlayableItem.ContainerType.Playlist, playlistSling).build();
    }

    /**
     * Create a {@link JukeboxTrack} request based on a playlist, using the TALK listen type.
     *
     * @param trackSling  The playlist identifier.
     * @param contextType The context type.
     * @return A talk request.
     */
    public static JukeboxTrack createTalkPlaylist(@NonNull String trackSling, @NonNull PlayableItem.ContextType contextType)
    {
        // Unlike createModPlaylist, the caller picks the context type, while the container stays
        // Playlist.
        JukeboxTrack.JukeboxTrackBuilder builder = new JukeboxTrack.JukeboxTrackBuilder(contextType, trackSling);
        builder.listenType = PlayableItem.ListenType.TALK;
        return builder.setContainer(PlayableItem.ContainerType.Playlist, trackSling).build();
    }

    /**
     * @param track The item to check.
     * @return True if radio. False otherwise.
     */
    public static boolean isRadio(PlayableItem track)
    {
        // Both plain and smart radio count as radio; any other listen type returns false.
        return track.getListenType() == PlayableItem.ListenType.RADIO || track.getListenType() == PlayableItem.ListenType.SMARTRADIO;
    }

    /**
     * Create a {@link JukeboxTrack play request} based on an album.
     *
     * @param albumSling The album identifier.
     * @return A play request.
     */
    public static JukeboxTrack createAlbum(@NonNull String albumSling)
    {
        // Album requests share the MOD listen type with playlists but use the Album container.
        JukeboxTrack.JukeboxTrackBuilder builder =
                new JukeboxTrack.JukeboxTrackBuilder(PlayableItem.ContextType.ALBUM, albumSling);
        builder.listenType = PlayableItem.ListenType.MOD;
        return builder.setContainer(PlayableItem.ContainerType.Album, albumSling).build();
    }

    /**
     * Create a {@link JukeboxTrack play request} based on artist top tracks.
     *
     * @param artistIdGid The artist identifier in gid form.
     * @return A play request.
     */
    public static JukeboxTrack createArtistTopTracks(@NonNull String artistIdGid)
    {
        // The artist identifier in gid form is passed unchanged as both context and container id.
        JukeboxTrack.JukeboxTrackBuilder builder =
                new JukeboxTrack.JukeboxTrackBuilder(PlayableItem.ContextType.ARTIST_TOP_TRACKS, artistIdGid);
        builder.listenType = PlayableItem.ListenType.MOD;
        return builder.setContainer(PlayableItem.ContainerType.ArtistTopTracks, artistIdGid).build();
    }
}
