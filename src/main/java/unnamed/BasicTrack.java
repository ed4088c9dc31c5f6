package unnamed;

/**
 * A track made by the app itself from its album, id and title, with no API data.
 */
public class BasicTrack extends Track {
    public BasicTrack(String albumId, String id, String title) {
        super(id);
        this.albumId = albumId;
        this.title = title;
    }
}
