package unnamed;

/**
 * A talk show episode as the API sends it.
 */
public class EpisodeDto {
    public String id;
    public String showId;
    public String title;
    public int duration;
}
