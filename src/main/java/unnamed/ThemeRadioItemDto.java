package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A theme radio as the API sends it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ThemeRadioItemDto {
    public String id;
    public String title;
    public String picture;
}
