package unnamed;

/**
 * Creates talk show episodes by id and show id.
 */
public final class EpisodeFactory {
    private EpisodeFactory() {
    }

    public static TalkEpisode create(String id, String showId) {
        return new TalkEpisode(id, showId);
    }
}
