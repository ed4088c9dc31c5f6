/*
 * Reads and writes ImageUrl parcels in a fixed field order: md5, type, spec, sizeMode. The strings
 * go through ParcelStringCodec.STRING and the ints are written directly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

final class ImageUrlParcelHelper {
    @NonNull
    static final Parcelable.Creator<ImageUrl> creator;

    static {
        creator = new Parcelable.Creator<ImageUrl>() {
            @Override
            public final ImageUrl createFromParcel(final Parcel parcel) {
                // Java evaluates constructor arguments left to right, so the reads happen in the
                // order writeUrl wrote them. Reordering either side corrupts every field after the
                // change.
                return new ImageUrl((String)ParcelStringCodec.STRING.read(parcel), parcel.readInt(), (String)ParcelStringCodec.STRING.read(parcel), parcel.readInt());
            }

            @Override
            public final ImageUrl[] newArray(final int size) {
                return new ImageUrl[size];
            }
        };
    }

    static void writeUrl(@NonNull final ImageUrl url, @NonNull final Parcel parcel,
                         final int flags) {
        ParcelStringCodec.STRING.write(url.md5, parcel, flags);
        parcel.writeInt(url.type);
        ParcelStringCodec.STRING.write(url.spec, parcel, flags);
        parcel.writeInt(url.sizeMode);
    }
}
