/*
 * Writes an ArtistItem to an Android Parcel as five strings followed by an int index, and reads it
 * back through CREATOR. A Parcel stores no field names, so createFromParcel must read in exactly
 * the order writeToParcel writes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

final class ArtistItemParcelHelper {
    @NonNull
    static final Parcelable.Creator<ArtistItem> CREATOR = new Parcelable.Creator<ArtistItem>() {
        @Override
        public final ArtistItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads run in this order: id, name,
            // cover md5, payload, preview md5, then index.
            return new ArtistItem((String)ParcelAdapters.STRING.readFromParcel(in), (String)ParcelAdapters.STRING.readFromParcel(in), (String)ParcelAdapters.STRING.readFromParcel(in), (String)ParcelAdapters.STRING.readFromParcel(in), (String)ParcelAdapters.STRING.readFromParcel(in), in.readInt());
        }


        @Override
        public final ArtistItem[] newArray(int size) {
            return new ArtistItem[size];
        }
    };
    /**
     * A new field must be added at the same position here and in createFromParcel, or every later
     * value is read from the wrong slot.
     */
    static void writeToParcel(@NonNull ArtistItem target, @NonNull Parcel dest, int flags) {
        ParcelAdapters.STRING.writeToParcel(target.artistId, dest, flags);
        ParcelAdapters.STRING.writeToParcel(target.artistName, dest, flags);
        ParcelAdapters.STRING.writeToParcel(target.artistCoverMd5, dest, flags);
        ParcelAdapters.STRING.writeToParcel(target.payload, dest, flags);
        ParcelAdapters.STRING.writeToParcel(target.previewMd5, dest, flags);
        dest.writeInt(target.index);
    }
}
