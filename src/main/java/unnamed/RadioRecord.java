package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A theme radio as the app's lists and pages hold it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RadioRecord {
    public String id;
    public String title;
    public String picture;
}
