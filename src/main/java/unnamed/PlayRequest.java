package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import unnamed.PlayableItem.ContainerType;
import unnamed.PlayableItem.ContextType;

/**
 * A parcelable request for content identified by container type and content id.
 */
public interface PlayRequest extends Parcelable {
    /**
     * Turns the request into a Step using the given context.
     */
    @NonNull
	public Step resolve(@NonNull Context context);
    @Nullable
    public String getName();
    @NonNull
    public String getContentId();
    @NonNull
    public ContextType getListenContext();
    @Nullable
    public String getSubtitle();
    public boolean isOffline();
    public boolean isLiked();
    @NonNull
    public ContainerType getContainerType();
    @NonNull
    public PlayableItem getTrack();

    /** The channel that the request plays: its content. */
    default String getChannelId() {
        return getContentId();
    }

    default ContextType getContextType() {
        return getListenContext();
    }

    /** The track that the request was started from, if any. */
    @Nullable
    default String getOriginalTrackId() {
        return null;
    }

    /** The kind of play that analytics name the request by, if any. */
    @Nullable
    default String getMixPanelType() {
        return null;
    }
}
