package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An album: its details, its tracks, and whether the user has it in their favourites.
 */
public class Album extends ListItemData implements MediaContainer, AlbumContainer, Labeled {
    private final String id;
    private String title;
    private String artistId;
    private String artistName;
    private boolean favorite;
    private List<Track> tracks = new ArrayList<>();

    /** How many tracks the album has, as its lists tell it (0: not told). */
    private int trackCount;

    public final int getTrackCount() {
        return this.trackCount;
    }

    public final void setTrackCount(int trackCount) {
        this.trackCount = trackCount;
    }

    public Album(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getArtistId() {
        return this.artistId;
    }

    public final String getArtistName() {
        return this.artistName;
    }

    public final boolean isFavorite() {
        return this.favorite;
    }

    public final List<Track> getTracks() {
        return this.tracks;
    }

    /** Copies what the API sent about the album, and its tracks when it sent them. */
    public final void applyDto(AlbumDto dto) {
        this.title = dto.title;
        this.artistId = dto.artistId;
        this.artistName = dto.artistName;
        this.favorite = dto.favorite;
        if (dto.tracks != null) {
            this.tracks = new ArrayList<Track>(new RequestBuilder2().transformPage(dto.tracks));
        }
    }

    /** The id that a shared link names: the API gives an album no other. */
    public final String getShareId() {
        return getId();
    }

    /** The type of content that an album is, as clicks and requests name it. */
    public final String getContentType() {
        return "album";
    }

    /** The id that clicks and requests name the album by. */
    public final String getContentId() {
        return getId();
    }

    @Override
    public final String getKind() {
        return "album";
    }

    /** The image host files an album's cover under the album's id. */
    @Override
    public final String getCoverId() {
        return getId();
    }

    @Override
    public final Artist getArtist() {
        return new Artist(this.artistId);
    }

    /** Where keeping the album for offline listening stands, and how far it got (0 to 100). */
    private SyncableContainerInfo.SyncStatus syncStatus = SyncableContainerInfo.SyncStatus.UNSYNCHRONIZED;
    private int progress;

    @Override
    public final void setSyncStatus(SyncableContainerInfo.SyncStatus syncStatus) {
        this.syncStatus = syncStatus;
    }

    public final SyncableContainerInfo.SyncStatus getSyncStatus() {
        return this.syncStatus;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    /** The covers and tracks that keeping the album downloads. */
    @Override
    public final RefreshableContainerInfo createContainer() {
        return new AlbumMediaProvider(this);
    }

    /** The album of the id, as a share names it. */
    public static Album fromId(String id) {
        return new Album(id);
    }
}
