package unnamed;

/**
 * A user's playlists: with those followed, or only those made.
 */
public final class UserPlaylistsContent extends ApiListContent {
    public UserPlaylistsContent(Screen screen, User user, boolean withFollowed, boolean withMade) {
        super(screen, "/user/" + user.getId() + (withFollowed ? "/playlists" : "/created_playlists"), PLAYLIST);
    }
}
