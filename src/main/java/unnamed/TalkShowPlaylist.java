package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A playlist that the user can follow, as the item menus and the content loader handle it.
 */
public class TalkShowPlaylist extends PlaylistModel implements MediaContainer {
    public TalkShowPlaylist(String id) {
        super(id);
    }

    /** Who made the playlist, as its row names him. */
    private String author;

    public final String getAuthor() {
        return this.author;
    }

    public final void setAuthor(String author) {
        this.author = author;
    }

    /** Whether the user made the playlist. */
    public boolean owned;

    /** Whether the playlist is edited online (in its web editor) rather than in the app. */
    public boolean editableOnline;

    public final boolean isEditableOnline() {
        return this.editableOnline;
    }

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

    /** The playlist's tracks, in order. */
    private List<Track> tracks = new ArrayList<>();

    public final List<Track> getTracks() {
        return this.tracks;
    }

    public final void setTracks(List<Track> tracks) {
        this.tracks = tracks == null ? new ArrayList<Track>() : tracks;
    }

    @Override
    public final String getKind() {
        return "playlist";
    }

    /** The image host files a playlist's cover under the playlist's id. */
    @Override
    public final String getCoverId() {
        return getId();
    }

    /** Where keeping the playlist for offline listening stands, and how far it got (0 to 100). */
    private SyncableContainerInfo.SyncStatus syncStatus = SyncableContainerInfo.SyncStatus.UNSYNCHRONIZED;
    public int progress;

    @Override
    public final void setSyncStatus(SyncableContainerInfo.SyncStatus syncStatus) {
        this.syncStatus = syncStatus;
    }

    /** The covers and tracks that keeping the playlist downloads. */
    @Override
    public final RefreshableContainerInfo createContainer() {
        return new PlaylistMediaProvider(this);
    }
}
