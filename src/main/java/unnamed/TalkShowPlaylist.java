package unnamed;

/**
 * A playlist that the user can follow, as the item menus and the content loader handle it.
 */
public class TalkShowPlaylist extends PlaylistModel {
    public TalkShowPlaylist(String id) {
        super(id);
    }

    /** Whether the user made the playlist. */
    public boolean owned;
}
