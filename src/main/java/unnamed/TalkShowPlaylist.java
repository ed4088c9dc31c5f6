package unnamed;

/**
 * A playlist that the user can follow, as the item menus and the content loader handle it.
 */
public class TalkShowPlaylist extends PlaylistModel {
    public TalkShowPlaylist(String id) {
        super(id);
    }
}
