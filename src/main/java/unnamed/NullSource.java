/*
 * Play request with no content. It resolves to an EmptyStep and has no name or subtitle, an empty
 * content id, the NONE listen context, an unknown container type and the unknown item. It is
 * neither offline nor liked. Since it holds no state, nothing is written to or read from a Parcel.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class NullSource implements PlayRequest {

    public NullSource() { }

    @NonNull
    @Override
    public Step resolve(@NonNull Context context) {
        // Each call builds a new EmptyStep aimed at this request, so running the result delivers
        // nothing to its sink.
        return new EmptyStep(this);
    }

    @Nullable
    @Override
    public String getName() {
        return null;
    }

    @NonNull
    @Override
    public String getContentId() {
        return "";
    }

    @NonNull
    @Override
    public PlayableItem.ContextType getListenContext() {
        return PlayableItem.ContextType.NONE;
    }

    @Nullable
    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @Override
    public boolean isLiked() {
        return false;
    }

    @NonNull
    @Override
    public PlayableItem.ContainerType getContainerType() {
        return PlayableItem.ContainerType.Unknown;
    }

    @NonNull
    @Override
    public PlayableItem getTrack() {
        return PlayableItem.UNKNOWN_ITEM;
    }

    @Override public void writeToParcel(Parcel dest, int flags) { }

    /**
     * Used by CREATOR. The byte parameter only sets it apart from the public constructor.
     */
    protected NullSource(byte marker) { }

    public static final Parcelable.Creator<NullSource> CREATOR = new Parcelable.Creator<NullSource>() {

        @Override
        public NullSource createFromParcel(Parcel parcel) {
            return new NullSource((byte) 0);
        }

        @Override
        public NullSource[] newArray(int i) {
            return new NullSource[i];
        }
    };
}
