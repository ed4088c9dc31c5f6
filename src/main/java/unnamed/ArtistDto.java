package unnamed;

/**
 * An artist as the API sends it.
 */
public class ArtistDto {
    public String id;
    public String name;
    public boolean favorite;
    public int fans;
}
