/*
 * A PlayRequest for one stored channel, filled by ChannelDao's cursor and sent between components
 * as a Parcel. Its getters answer from the CHANNEL columns, while the name and the track come from
 * the attached AudioContextEntity when one is set. OPTIONS is a bit mask whose lowest bit means
 * offline.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ChannelEntity implements PlayRequest {

	public static final Parcelable.Creator<ChannelEntity> CREATOR = new Parcelable.Creator<ChannelEntity>() {
		@Override
		public ChannelEntity createFromParcel(Parcel source) {
			return new ChannelEntity(source);
		}

		@Override
		public ChannelEntity[] newArray(int size) {
			return new ChannelEntity[size];
		}
	};
	public static final String TAG = ChannelEntity.class.getSimpleName();
	public String channelId;
	public PlayableItem.ContextType contextType;
	public PlayableItem.ContainerType containerType;
	public String originalTrackId;
	public String mixPanelType;
	/**
	 * Bit 0 set means offline; getOptionsFlag sets no other bits.
	 */
	public int options;
	public long audioContextId;
	/**
	 * Set separately from audioContextId. Until it is set, getName returns null and getTrack
	 * returns UNKNOWN_ITEM.
	 */
	public AudioContextEntity audioContext;

	public ChannelEntity() {
	}

	/**
	 * Reads in the order writeToParcel writes. The type enums travel by name and are restored with
	 * valueOf.
	 */
	protected ChannelEntity(Parcel in) {
		this.options = in.readInt();
		this.channelId = in.readString();
		this.contextType = PlayableItem.ContextType.valueOf(in.readString());
		this.containerType = PlayableItem.ContainerType.valueOf(in.readString());
		this.originalTrackId = in.readString();
		this.mixPanelType = in.readString();
		this.audioContext = in.readParcelable(AudioContextEntity.class.getClassLoader());
	}

	/**
	 * Packs the request's flags: an offline request gives 1, any other gives 0. isOffline reads
	 * this back by testing bit 0.
	 */
	public static int getOptionsFlag(PlayRequest playRequest) {
		int options = 0;
		options |= playRequest.isOffline() ? 1 : 0;
		return options;
	}

	@NonNull
	@Override
	public final String getChannelId() {
		return channelId;
	}

	@NonNull
	@Override
	public final PlayableItem.ContextType getContextType() {
		return contextType;
	}

	@NonNull
	@Override
	public final PlayableItem.ContainerType getContainerType() {
		return containerType;
	}

	@Nullable
	@Override
	public final String getOriginalTrackId() {
		return originalTrackId;
	}

	@Nullable
	@Override
	public final String getMixPanelType() {
		return mixPanelType;
	}

	/** A channel is named by its audio context. */
	@Nullable
	@Override
	public final String getName() {
		return audioContext == null ? null : audioContext.getContextLabel();
	}

	@NonNull
	@Override
	public final String getContentId() {
		return channelId;
	}

	@NonNull
	@Override
	public final PlayableItem.ContextType getListenContext() {
		return contextType;
	}

	@Nullable
	@Override
	public final String getSubtitle() {
		return null;
	}

	@Override
	public final boolean isOffline() {
		return ((options & 1) == 1);
	}

	@Override
	public final boolean isLiked() {
		return false;
	}

	@NonNull
	@Override
	public final Step resolve(@NonNull Context context) {
		// Wraps this channel in an EmptyStep without using the context.
		return new EmptyStep(this);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written in the order the Parcel constructor reads. contextType and containerType are
		// written through name(), so both must be non-null here.
		dest.writeInt(this.options);
		dest.writeString(this.channelId);
		dest.writeString(this.contextType.name());
		dest.writeString(this.containerType.name());
		dest.writeString(this.originalTrackId);
		dest.writeString(this.mixPanelType);
		dest.writeParcelable(this.audioContext, flags);
	}

	@Override
	public String toString() {
		return "ChannelEntity : #" + channelId + " " + contextType + "/" + containerType;
	}

	@NonNull
	@Override
	public final PlayableItem getTrack() {
		// Without an attached audio context the track is UNKNOWN_ITEM; otherwise the context is
		// converted with toContextRecord.
		return audioContext == null ? AudioContextEntity.UNKNOWN_ITEM : audioContext.toContextRecord();
	}

}
