package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface PlayableItem extends Parcelable {
    /**
     * Never matches anything, itself included. It has no container, and it writes nothing when
     * parcelled.
     */
    public static final PlayableItem UNKNOWN_ITEM = new PlayableItem() {
        @Override
        @NonNull
        public final String getId() {
            return "unknown";
        }

        @Override
        public final boolean isSameAs(PlayableItem playableItem) {
            return false;
        }

        @Override
        @NonNull
        public final ContextType getListenContext() {
            return ContextType.UNKNOWN_CONTEXT;
        }

        @Override
        @Nullable
        public final String getContextLabel() {
            return "unknown";
        }

        @Override
        @NonNull
        public final ListenType getListenType() {
            return ListenType.UNKNOWN;
        }

        public final int describeContents() {
            return 0;
        }

        @Override
        public final ContainerType getContainerType() {
            return ContainerType.Unknown;
        }

        @Override
        public final String getContentId() {
            return "unknown";
        }

        @Override
        public final ContainerId getTrackContainer() {
            return null;
        }

        public final void writeToParcel(Parcel parcel, int flags) {
        }
    };

    @NonNull
    public String getId();

    /**
     * Whether the other item refers to the same content.
     */
    public boolean isSameAs(PlayableItem other);

    @NonNull
    public ContextType getListenContext();

    @Nullable
    public String getContextLabel();

    @NonNull
    public ListenType getListenType();

    public ContainerType getContainerType();

    public String getContentId();

    /**
     * The container as one value, or null when there is none.
     */
    @Nullable
    public ContainerId getTrackContainer();

    /**
     * Declaration order is the sort order that ContainerId compares by, so reordering these
     * changes how ids sort. Unknown is the type the JukeboxTrack builder falls back to.
     */
    public static enum ContainerType {
        Album,
        ArtistTopTracks,
        Charts,
        TalkShow,
        Playlist,
        TrackList,
        Track,
        TalkTrack,
        UserTrack,
        UserTopTracks,
        UserHistoryTracks,
        UserTracks,
        UserPurchasedTracks,
        UserDownloads,
        UserShuffleMyMusic,
        ChannelDefault,
        ChannelPlaylist,
        ChannelAlbum,
        ChannelTrack,
        ChannelSearch,
        ChannelArtist,
        ChannelTopTracks,
        ChannelProfileHistory,
        ChannelProfileTop,
        ChannelFlow,
        ChannelTheme,
        Livestream,
        Ad,
        Unknown;


        private ContainerType() {
        }
    }

    /**
     * Where a track is heard. Ordinals are parcelled by JukeboxTrack and AudioContextEntity;
     * append new constants only at the end.
     */
    public static enum ContextType {
        UNKNOWN,
        /**
         * Used for a parcelled -1 and by UNKNOWN_ITEM.
         */
        UNKNOWN_CONTEXT,
        NONE,
        ALBUM,
        ARTIST_TOP_TRACKS,
        PLAYLIST,
        SEARCH,
        USER,
        ADVERTISEMENT
    }

    /**
     * JukeboxTrack parcels these by ordinal, and QueueEntry reports a listen type as its ordinal,
     * so new constants belong only at the end.
     */
    public static enum ListenType {
        MOD,
        SMARTRADIO,
        RADIO,
        AD,
        TALK,
        EXTERNAL_LIVESTREAM,
        LIVE_STREAM,
        SHUFFLE_OFFLINE,
        SHUFFLE_MYMUSIC,
        /**
         * The fallback when a listen type is missing or parcelled as -1.
         */
        UNKNOWN;


        private ListenType() {
        }
    }

}
