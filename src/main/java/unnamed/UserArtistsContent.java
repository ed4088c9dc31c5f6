package unnamed;

/**
 * A user's favourite artists.
 */
public final class UserArtistsContent extends ApiListContent {
    public UserArtistsContent(Screen screen, User user) {
        super(screen, "/user/" + user.getId() + "/artists", ARTIST);
    }
}
