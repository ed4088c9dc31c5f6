package unnamed;

/**
 * A track as the API sends it.
 */
public class TrackDto {
    public String id;
    public String title;
    public String artistName;
    public String albumId;
    public int duration;
    public boolean favorite;
}
