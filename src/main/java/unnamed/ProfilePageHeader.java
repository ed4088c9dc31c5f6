package unnamed;

/**
 * The header of a list of a user's (albums, playlists...): the list's title.
 */
public final class ProfilePageHeader extends PageHeader {
    public ProfilePageHeader(Screen screen, User user, CharSequence subTitle) {
        super(subTitle, null);
    }
}
