package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An artist as the API sends it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ArtistDto {
    public String id;
    public String name;
    public boolean favorite;
    public int fans;
    public String picture;
}
