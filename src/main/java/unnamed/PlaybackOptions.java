/*
 * Parcelable value object holding shuffle and repeat flags plus a label. Two instances are equal
 * when both flags and the label match, and hashCode combines the same three fields. The parcel
 * holds one byte per flag, with nonzero meaning true, followed by the label string; the parcel
 * constructor reads them in that exact order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Parcelable.Creator;
import android.support.annotation.NonNull;

public final class PlaybackOptions implements Parcelable {
    public static final Creator<PlaybackOptions> CREATOR = new Creator<PlaybackOptions>() {
        public final PlaybackOptions createFromParcel(Parcel source) {
            return new PlaybackOptions(source);
        }

        public final PlaybackOptions[] newArray(int size) {
            return new PlaybackOptions[size];
        }
    };
    public final boolean shuffle;
    public final boolean repeat;
    @NonNull
    public final String label;

    protected PlaybackOptions(Parcel in) {
        boolean z;
        boolean z2 = true;
        // Any nonzero byte reads as true, which matches the 1 or 0 bytes that writeToParcel emits.
        if (in.readByte() != (byte) 0) {
            z = true;
        } else {
            z = false;
        }
        this.shuffle = z;
        if (in.readByte() == (byte) 0) {
            z2 = false;
        }
        this.repeat = z2;
        this.label = in.readString();
    }

    public PlaybackOptions(boolean isShuffle, boolean isRepeat) {
        this(isShuffle, isRepeat, "");
    }

    public PlaybackOptions(boolean isShuffle, boolean isRepeat, @NonNull String label) {
        this.shuffle = isShuffle;
        this.repeat = isRepeat;
        this.label = label;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object o) {
        boolean z = false;
        if (this == o) {
            return true;
        }
        // Requires exactly the same class; null or any other type falls through to false.
        if (!(o == null || getClass() != o.getClass())) {
            PlaybackOptions that = (PlaybackOptions) o;
            if (this.shuffle == that.shuffle && this.repeat == that.repeat) {
                return this.label.equals(that.label);
            }
        }
        return z;
    }

    public final int hashCode() {
        int i = 1;
        // Example: shuffle true and repeat false give (1*31 + 0)*31 = 961, and the label's hash is
        // added to that; a null label adds 0.
        int i2 = ((this.shuffle ? 1 : 0) * 31 + (this.repeat ? 1 : 0)) * 31;
        if (this.label == null) {
            i = 0;
        } else {
            i = this.label.hashCode();
        }
        return i + i2;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int i;
        int i2 = 1;
        if (this.shuffle) {
            i = 1;
        } else {
            i = 0;
        }
        dest.writeByte((byte) i);
        if (!this.repeat) {
            i2 = 0;
        }
        dest.writeByte((byte) i2);
        dest.writeString(this.label);
    }
}
