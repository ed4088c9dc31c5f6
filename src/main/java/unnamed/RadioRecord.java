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

    /** Takes what the answer left out from the stored record of the same id, if any. */
    public final void mergeStored(RadioRecord stored) {
        if (stored == null) {
            return;
        }
        if (this.title == null) {
            this.title = stored.title;
        }
        if (this.picture == null) {
            this.picture = stored.picture;
        }
    }
}
