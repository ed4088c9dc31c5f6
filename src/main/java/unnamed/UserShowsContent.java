package unnamed;

/**
 * The talk shows that a user subscribed to.
 */
public final class UserShowsContent extends ApiListContent {
    public UserShowsContent(Screen screen, User user) {
        super(screen, "/user/" + user.getId() + "/shows", SHOW);
    }
}
