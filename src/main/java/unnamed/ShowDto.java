package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A talk show as the API sends it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShowDto {
    public String id;
    public String title;
    public String description;
    public boolean subscribed;
}
