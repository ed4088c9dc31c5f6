/*
 * Holds the Parcel format for ParcelableCacheMedia: the id string, the type string, then an int
 * flag. writeCacheMedia writes them, and the creator reads them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/*package*/ final class CacheMediaParcel {

    @NonNull
    static final Parcelable.Creator<ParcelableCacheMedia> creator = new Parcelable.Creator<ParcelableCacheMedia>() {
        @Override
        public ParcelableCacheMedia createFromParcel(final Parcel in) {
            final String id = (String) ParcelStringCodec.STRING.read(in);
            final String type = (String) ParcelStringCodec.STRING.read(in);
            // Only 1 reads as cached; any other int gives false.
            final boolean isCached = in.readInt() == 1;

            return new ParcelableCacheMedia(id, type, isCached);
        }

        @Override
        public ParcelableCacheMedia[] newArray(final int size) {
            return new ParcelableCacheMedia[size];
        }
    };

    /*package*/
    static void writeCacheMedia(@NonNull final ParcelableCacheMedia cacheMedia, @NonNull final Parcel parcel, final int flags) {
        // This field order must match createFromParcel, or the id and type would be read into the
        // wrong fields.
        ParcelStringCodec.STRING.write(cacheMedia.getId(), parcel, flags);
        ParcelStringCodec.STRING.write(cacheMedia.getType(), parcel, flags);
        parcel.writeInt(cacheMedia.isCached() ? 1 : 0);
    }
}
