package unnamed;

/**
 * What every playlist holds: its id, title, whether the user follows it, and whether it is locked
 * against edits.
 */
public class PlaylistModel extends ListItemData {
    private final String id;
    private String title;
    private boolean followed;
    public boolean locked;

    public PlaylistModel(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final boolean isFollowed() {
        return this.followed;
    }

    public final void setFollowed(boolean followed) {
        this.followed = followed;
    }
}
