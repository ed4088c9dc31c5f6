package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A user as the API lists it: its id, name and follower count, and whether its content is kept
 * offline (null when not known).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserRecord {
    public String id;
    public String name;
    public int followers;
    public Boolean offline;
}
