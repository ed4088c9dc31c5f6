package unnamed;

/**
 * A user's favourite radios.
 */
public final class UserRadiosContent extends ApiListContent {
    public UserRadiosContent(Screen screen, User user, boolean own) {
        super(screen, "/user/" + user.getId() + "/radios", RADIO);
    }
}
