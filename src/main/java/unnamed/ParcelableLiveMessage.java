package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A live message that goes between the live service and its client: the user's playback on one
 * device (its unique id), of a song, which the user's other devices learn of. Its JSON holds the
 * fields only, and fields that other versions add are skipped.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ParcelableLiveMessage implements Parcelable {
    public String uniqueId;
    public String userId;
    @Nullable
    public String songId;

    public static final Creator<ParcelableLiveMessage> CREATOR = new Creator<ParcelableLiveMessage>() {
        @Override
        public ParcelableLiveMessage createFromParcel(Parcel parcel) {
            ParcelableLiveMessage message = new ParcelableLiveMessage();
            message.uniqueId = parcel.readString();
            message.userId = parcel.readString();
            message.songId = parcel.readString();
            return message;
        }

        @Override
        public ParcelableLiveMessage[] newArray(int size) {
            return new ParcelableLiveMessage[size];
        }
    };

    /** The event that the screens get: the device as name, the user as value, the song as extra. */
    @Nullable
    public final LiveEvent toEvent() {
        return this.uniqueId == null || this.userId == null ? null : new NamedEvent(this.uniqueId, this.userId, this.songId);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.uniqueId);
        parcel.writeString(this.userId);
        parcel.writeString(this.songId);
    }
}
