package unnamed;

/**
 * The header of a list of an artist's (top tracks, discography...): the list's title.
 */
public final class ArtistPageHeader extends PageHeader {
    public ArtistPageHeader(Screen screen, Artist artist, CharSequence subTitle) {
        super(subTitle, null);
    }
}
