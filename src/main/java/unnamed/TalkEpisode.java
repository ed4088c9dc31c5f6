package unnamed;

import java.util.Date;

/**
 * An episode of a talk show.
 */
public class TalkEpisode implements Labeled {
    private final String id;
    private final String showId;
    private String title;
    private int duration;
    /** Shown before the title (an episode not yet heard); null for none. */
    public CharSequence marker;
    public Date publicationDate = new Date(0);
    public String description;

    public TalkEpisode(String id, String showId) {
        this.id = id;
        this.showId = showId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getShowId() {
        return this.showId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getDuration() {
        return this.duration;
    }

    /** The duration (given in seconds) in milliseconds. */
    public final long getDurationMillis() {
        return this.duration * 1000L;
    }

    /** Copies what the API sent about the episode. */
    public final void applyEpisode(EpisodeDto dto) {
        this.title = dto.title;
        this.duration = dto.duration;
    }

    /** The talk episode of the id, as a share names it. */
    public static TalkEpisode fromId(String id) {
        return new TalkEpisode(id, null);
    }
}
