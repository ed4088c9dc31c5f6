package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A talk show: its details, whether the user subscribed to it, and its episodes.
 */
public class TalkShow implements Labeled {
    public final String id;
    public String title;
    public String description;
    /** Whether the user loves the show. */
    public boolean loved;
    public boolean subscribed;
    private List<TalkEpisode> episodes = new ArrayList<>();

    public TalkShow(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List<TalkEpisode> getEpisodes() {
        return this.episodes;
    }

    public final void setEpisodes(List<TalkEpisode> episodes) {
        this.episodes = episodes;
    }

    /** Copies what the API sent about the show. */
    public final void applyShow(ShowDto dto) {
        this.title = dto.title;
        this.description = dto.description;
        this.subscribed = dto.subscribed;
    }

    /** Copies what a list item tells about the show. */
    public final void applyShowItem(ShowItemDto dto) {
        this.title = dto.title;
    }

    /** The talk show of the id, as a share names it. */
    public static TalkShow fromId(String id) {
        return new TalkShow(id);
    }
}
