package unnamed;

/**
 * The users whom a user follows (relation "following") or who follow the user ("followers").
 */
public final class UserFollowsContent extends ApiListContent {
    public UserFollowsContent(Screen screen, User user, String relation, boolean own) {
        super(screen, "/user/" + user.getId() + "/" + relation, USER);
    }
}
