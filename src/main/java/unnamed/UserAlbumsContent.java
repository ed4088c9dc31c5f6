package unnamed;

/**
 * A user's favourite albums.
 */
public final class UserAlbumsContent extends ApiListContent {
    public UserAlbumsContent(Screen screen, User user) {
        super(screen, "/user/" + user.getId() + "/albums", ALBUM);
    }
}
