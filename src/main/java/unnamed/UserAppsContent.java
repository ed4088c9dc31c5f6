package unnamed;

/**
 * The App Studio apps that a user added.
 */
public final class UserAppsContent extends ApiListContent {
    public UserAppsContent(Screen screen, String userId) {
        super(screen, "/user/" + userId + "/apps", "app");
    }
}
