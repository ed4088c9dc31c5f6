package unnamed;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** A live radio stream. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Livestream implements Labeled {
    public final String id;
    public String title;

    @JsonCreator
    public Livestream(@JsonProperty("id") String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    /** The live stream of the id, as a share names it. */
    public static Livestream fromId(String id) {
        return new Livestream(id);
    }
}
