package unnamed;

/**
 * The title and second line of an album's row: the second line joins, as the row's flags ask, the
 * word "album" (flag 1), the artist's name (flag 2) and the album's track count (flag 4).
 */
public final class AlbumTextHelper {
    public CharSequence title;
    public CharSequence subtitle;

    public final void update(Album album, int flags) {
        this.title = album.getTitle();
        String kind = (flags & 1) != 0 ? StringResources.get("title.album") : null;
        String artist = (flags & 2) != 0 ? album.getArtistName() : null;
        String count = (flags & 4) != 0 && album.getTrackCount() > 0 ? StringResources.get("title.x.tracks", album.getTrackCount()) : null;
        this.subtitle = StringFormatter.join(" - ", false, kind, artist, count);
    }
}
