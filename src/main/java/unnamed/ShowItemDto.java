package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A talk show as an item of a list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShowItemDto {
    public String id;
    public String title;
}
