package unnamed;

/**
 * A playlist as a user's library holds it: one that the user may edit when the user made it.
 */
public class UserPlaylist extends TalkShowPlaylist {
    public UserPlaylist(String id) {
        super(id);
    }
}
