package unnamed;

/**
 * An episode of a talk show.
 */
public class TalkEpisode {
    private final String id;
    private final String showId;
    private String title;
    private int duration;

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

    /** Copies what the API sent about the episode. */
    public final void applyEpisode(EpisodeDto dto) {
        this.title = dto.title;
        this.duration = dto.duration;
    }
}
