package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A playlist as an item of a list: its title (the primary fields), its creator and follower count
 * (the secondary ones).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemRecord {
    public String id;
    public String title;
    public String creatorId;
    public int followers;
}
