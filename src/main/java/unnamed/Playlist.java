package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A playlist with its details and tracks.
 */
public class Playlist extends TalkShowPlaylist implements PlayRequest, Labeled {
    private String creatorId;
    private int followers;

    /** The items that playing the playlist queues, once the queue loaded them. */
    public ItemSource<ContentItem> items = new ItemSource<ContentItem>(new ArrayList<ContentItem>());
    /** Whether playing the playlist replaces the queue rather than adding to it. */
    public boolean clearsQueue = true;

    public Playlist(String id) {
        super(id);
    }

    @NonNull
    @Override
    public Step resolve(@NonNull Context context) {
        return new EmptyStep(this);
    }

    @Override
    public String getName() {
        return getTitle();
    }

    @NonNull
    @Override
    public String getContentId() {
        return getId();
    }

    @NonNull
    @Override
    public PlayableItem.ContextType getListenContext() {
        return PlayableItem.ContextType.PLAYLIST;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @Override
    public boolean isLiked() {
        return isFollowed();
    }

    @NonNull
    @Override
    public PlayableItem.ContainerType getContainerType() {
        return PlayableItem.ContainerType.Playlist;
    }

    @NonNull
    @Override
    public PlayableItem getTrack() {
        return PlayableItem.UNKNOWN_ITEM;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(getTitle());
    }

    /** Copies the details that the API sent, and the tracks when it sent them. */
    public final void applyDetails(PlaylistDto dto) {
        setTitle(dto.title);
        setFollowed(dto.followed);
        this.creatorId = dto.creatorId;
        this.followers = dto.followers;
        if (dto.tracks != null) {
            setTracks(new ArrayList<Track>(new RequestBuilder2().transformPage(dto.tracks)));
        }
    }

    public final String getCreatorId() {
        return this.creatorId;
    }

    public final int getFollowers() {
        return this.followers;
    }

    /** Copies the record's fields of the given options. */
    public final void applyRecord(ItemRecord record, UpdateOption... options) {
        for (UpdateOption option : options) {
            if (option == UpdateOption.PRIMARY) {
                setTitle(record.title);
            } else {
                this.creatorId = record.creatorId;
                this.followers = record.followers;
            }
        }
    }

    /** The playlist of the id, as a share names it. */
    public static Playlist fromId(String id) {
        return new Playlist(id);
    }
}
