package unnamed;

/**
 * A user's top tracks (type 0) or the tracks that the user heard last (type 1).
 */
public final class UserTracksContent extends ApiListContent {
    public UserTracksContent(int type, Screen screen, User user, boolean own) {
        super(screen, "/user/" + user.getId() + (type == 0 ? "/tracks" : "/history"), TRACK);
    }
}
