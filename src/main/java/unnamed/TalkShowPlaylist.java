package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A playlist that the user can follow, as the item menus and the content loader handle it.
 */
public class TalkShowPlaylist extends PlaylistModel {
    public TalkShowPlaylist(String id) {
        super(id);
    }

    /** Whether the user made the playlist. */
    public boolean owned;

    /** The episodes of the playlist, in order. */
    private List<TalkEpisode> items = new ArrayList<>();
    /** Whether the playlist's content came in. */
    private boolean loaded;

    public final void setItems(List<TalkEpisode> items) {
        this.items = items == null ? new ArrayList<TalkEpisode>() : items;
    }

    public final void markLoaded() {
        this.loaded = true;
    }

    /** The image kind of the playlist's cover (one of ImageItem's kinds). */
    public int coverType;
}
