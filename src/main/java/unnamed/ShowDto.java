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

    /** Takes what the answer left out from the stored record of the same id, if any. */
    public final void mergeStored(ShowDto stored) {
        if (stored == null) {
            return;
        }
        if (this.title == null) {
            this.title = stored.title;
        }
        if (this.description == null) {
            this.description = stored.description;
        }
    }
}
