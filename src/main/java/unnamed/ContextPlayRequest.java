package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import unnamed.PlayableItem.ContainerType;
import unnamed.PlayableItem.ContextType;

/**
 * A request to play a content (album, playlist, radio, search...) heard in a listen context.
 */
public final class ContextPlayRequest implements ItemContext {
    public static final Parcelable.Creator<ContextPlayRequest> CREATOR = new Parcelable.Creator<ContextPlayRequest>() {
        @Override
        public ContextPlayRequest createFromParcel(Parcel in) {
            return new ContextPlayRequest(in.readString(), ContextType.valueOf(in.readString()), ContainerType.valueOf(in.readString()),
                    in.readString(), in.readInt() == 1, in.readInt() == 1);
        }

        @Override
        public ContextPlayRequest[] newArray(int size) {
            return new ContextPlayRequest[size];
        }
    };

    private final String contentId;
    private final ContextType listenContext;
    private final ContainerType containerType;
    @Nullable
    private final String subtitle;
    /** Whether playback starts as soon as the request is loaded. */
    public final boolean shouldPlay;
    private final boolean offline;

    ContextPlayRequest(String contentId, ContextType listenContext, ContainerType containerType, @Nullable String subtitle,
                       boolean shouldPlay, boolean offline) {
        this.contentId = contentId;
        this.listenContext = listenContext;
        this.containerType = containerType;
        this.subtitle = subtitle;
        this.shouldPlay = shouldPlay;
        this.offline = offline;
    }

    @NonNull
    @Override
    public Step resolve(@NonNull Context context) {
        // The content's tracks, as the API server lists them.
        return new TrackStep(this, new BrowseRepository(), new RequestTrackRepository(this));
    }

    @Nullable
    @Override
    public String getName() {
        return this.subtitle;
    }

    @NonNull
    @Override
    public String getContentId() {
        return this.contentId;
    }

    @NonNull
    @Override
    public ContextType getListenContext() {
        return this.listenContext;
    }

    @Nullable
    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public boolean isOffline() {
        return this.offline;
    }

    @Override
    public boolean isLiked() {
        return false;
    }

    @NonNull
    @Override
    public ContainerType getContainerType() {
        return this.containerType;
    }

    @NonNull
    @Override
    public PlayableItem getTrack() {
        // A theme radio's or an artist's mix's tracks are heard as a radio's.
        if (this.containerType == ContainerType.ChannelTheme || this.containerType == ContainerType.ChannelArtist) {
            return JukeboxTrack.create(this, this.subtitle);
        }
        // Else the context that the request's tracks are heard in: the content, played on demand.
        JukeboxTrack.JukeboxTrackBuilder builder = new JukeboxTrack.JukeboxTrackBuilder(this.listenContext, this.contentId)
                .setContainer(this.containerType, this.contentId);
        builder.listenType = PlayableItem.ListenType.MOD;
        return builder.build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentId);
        dest.writeString(this.listenContext.name());
        dest.writeString(this.containerType.name());
        dest.writeString(this.subtitle);
        dest.writeInt(this.shouldPlay ? 1 : 0);
        dest.writeInt(this.offline ? 1 : 0);
    }

    /** The tracks that the request plays, when it was given them (a queue taken over); null otherwise. */
    @Nullable
    public ItemSource<Track> items;
}
