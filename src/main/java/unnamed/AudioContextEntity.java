/*
 * A PlayableItem built from one AUDIO_CONTEXTS row: AudioContextDao's cursor fills its public
 * fields, and fillValues reads its getters to write the row. It can be sent in a Parcel, with
 * enums packed by ordinal, and turned into a JukeboxTrack through toContextRecord. Equality covers
 * every field, while isSameAs compares only the container.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class AudioContextEntity implements PlayableItem {
	public static final Parcelable.Creator<AudioContextEntity> CREATOR = new Parcelable.Creator<AudioContextEntity>() {
		@Override
		public AudioContextEntity createFromParcel(Parcel source) {
			return new AudioContextEntity(source);
		}

		@Override
		public AudioContextEntity[] newArray(int size) {
			return new AudioContextEntity[size];
		}
	};
	/**
	 * Boxed so the Parcel can carry it with writeValue.
	 */
	@NonNull
	public Long rowId = 0L;
	@NonNull
	public String contextId = "";
	@NonNull
	public PlayableItem.ContextType contextType = PlayableItem.ContextType.UNKNOWN;
	@NonNull
	public PlayableItem.ContainerType containerType = PlayableItem.ContainerType.Unknown;
	@NonNull
	public String containerId = "";
	@NonNull
	public PlayableItem.ListenType listenType = PlayableItem.ListenType.UNKNOWN;
	/**
	 * The CONTEXT_NAME column is parsed into contextType; this field takes the label instead.
	 */
	@NonNull
	public String contextName = "";
	/**
	 * -1 means no timestamp, matching the TIMESTAMP_SEC column default; any other value is in
	 * seconds.
	 */
	public long timestampSec = -1;

	public AudioContextEntity() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Enums come back by ordinal
	 * index, so both sides must use the same enum declarations.
	 */
	protected AudioContextEntity(Parcel in) {
		this.rowId = (Long) in.readValue(Long.class.getClassLoader());
		this.contextId = in.readString();
		this.contextType = PlayableItem.ContextType.values()[in.readInt()];
		this.containerType = PlayableItem.ContainerType.values()[in.readInt()];
		this.containerId = in.readString();
		this.listenType = PlayableItem.ListenType.values()[in.readInt()];
		this.contextName = in.readString();
		this.timestampSec = in.readLong();
	}

	@NonNull
	@Override
	public final String getId() {
		return contextId;
	}

	@NonNull
	@Override
	public final PlayableItem.ContextType getListenContext() {
		return contextType;
	}

	/**
	 * The listen ID (the context label) is kept in contextName, the field filled from the LISTEN_ID column.
	 */
	@NonNull
	@Override
	public final String getContextLabel() {
		return contextName;
	}

	@NonNull
	@Override
	public final PlayableItem.ListenType getListenType() {
		return listenType;
	}

	@NonNull
	@Override
	public final PlayableItem.ContainerType getContainerType() {
		return containerType;
	}

	@NonNull
	@Override
	public final String getContentId() {
		return containerId;
	}

	@Override
	public final ContainerId getTrackContainer() {
		return new ContainerId(containerType, containerId);
	}

	@Override
	public final boolean isSameAs(@Nullable PlayableItem track) {
		// Two items count as the same when their container type and content ID match. Context,
		// listen type and row ID are not compared, so two entities can be the same item without
		// being equal.
		return track != null && getContainerType().equals(track.getContainerType()) && getContentId().equals(track.getContentId());
	}

	/**
	 * Returns the Audio Context that this audio is playing from
	 *
	 * @return the audio context
	 */
	public final JukeboxTrack toContextRecord() {
		// The label in contextName is paired with the listen type, the same pairing fillValues
		// stores in LISTEN_ID and LISTEN_TYPE.
		return new JukeboxTrack.JukeboxTrackBuilder(contextType, contextId).setListenType(listenType, contextName).setContainer(containerType, containerId).build();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		AudioContextEntity that = (AudioContextEntity) o;

		// Every field must match, row ID and timestamp included. hashCode mixes the same eight
		// fields, so equal objects hash alike.
		if (timestampSec != that.timestampSec) return false;
		if (!rowId.equals(that.rowId)) return false;
		if (!contextId.equals(that.contextId)) return false;
		if (contextType != that.contextType) return false;
		if (containerType != that.containerType) return false;
		if (!containerId.equals(that.containerId)) return false;
		if (listenType != that.listenType) return false;
		return contextName.equals(that.contextName);

	}

	@Override
	public int hashCode() {
		int result = rowId.hashCode();
		result = 31 * result + contextId.hashCode();
		result = 31 * result + contextType.hashCode();
		result = 31 * result + containerType.hashCode();
		result = 31 * result + containerId.hashCode();
		result = 31 * result + listenType.hashCode();
		result = 31 * result + contextName.hashCode();
		// Folds the 64-bit timestamp into 32 bits by XORing its halves, as Long.hashCode does.
		result = 31 * result + (int) (timestampSec ^ (timestampSec >>> 32));
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here is the read order of the Parcel constructor. rowId uses writeValue
		// so its type travels with it.
		dest.writeValue(this.rowId);
		dest.writeString(this.contextId);
		dest.writeInt(this.contextType.ordinal());
		dest.writeInt(this.containerType.ordinal());
		dest.writeString(this.containerId);
		dest.writeInt(this.listenType.ordinal());
		dest.writeString(this.contextName);
		dest.writeLong(this.timestampSec);
	}
}
