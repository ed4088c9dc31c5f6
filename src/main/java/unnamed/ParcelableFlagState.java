/*
 * A parcelable record that adds one boolean flag to the fields written by ParcelableRecord. The
 * parcel constructor and writeToParcel must keep the same order: the parent's fields first, then
 * the flag as a single byte.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlagState extends ParcelableRecord {
    public static final Parcelable.Creator<ParcelableFlagState> CREATOR = new Parcelable
            .Creator<ParcelableFlagState>() {
        @Override
        public final ParcelableFlagState createFromParcel(Parcel source) {
            return new ParcelableFlagState(source);
        }

        @Override
        public final ParcelableFlagState[] newArray(int size) {
            return new ParcelableFlagState[size];
        }
    };
    public boolean enabled;

    public ParcelableFlagState() {
    }

    protected ParcelableFlagState(Parcel in) {
        super(in);
        // Any nonzero byte reads as true, and writeToParcel stores only 1 or 0.
        enabled = in.readByte() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }
}
