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

    /** Takes what the answer left out from the stored record of the same id, if any. */
    public final void mergeStored(ItemRecord stored) {
        if (stored == null) {
            return;
        }
        if (this.title == null) {
            this.title = stored.title;
        }
        if (this.creatorId == null) {
            this.creatorId = stored.creatorId;
        }
    }
}
