package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A talk show episode as the API sends it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EpisodeDto {
    public String id;
    public String showId;
    public String title;
    public int duration;
}
