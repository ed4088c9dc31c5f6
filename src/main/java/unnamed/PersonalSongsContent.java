package unnamed;

/**
 * The songs that a user uploaded.
 */
public final class PersonalSongsContent extends ApiListContent {
    public PersonalSongsContent(Screen screen, User user) {
        super(screen, "/user/" + user.getId() + "/personal_songs", TRACK);
    }
}
