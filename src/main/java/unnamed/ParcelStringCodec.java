package unnamed;

import android.os.Parcel;

/**
 * Writes values to a parcel and reads them back, null included.
 */
public enum ParcelStringCodec {
    STRING;

    public final Object read(Parcel parcel) {
        return parcel.readString();
    }

    public final void write(String value, Parcel parcel, int flags) {
        parcel.writeString(value);
    }
}
