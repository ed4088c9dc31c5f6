/*
 * Concrete CacheMedia that Android can parcel. Its CREATOR and writeToParcel both hand off to
 * CacheMediaParcel, so reading and writing share one format.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

final class ParcelableCacheMedia extends CacheMediaValue {
    @NonNull
    public static final Parcelable.Creator<ParcelableCacheMedia> CREATOR
            = CacheMediaParcel.creator;

    ParcelableCacheMedia(final String id, final String type, final boolean isCached) {
        super(id, type, isCached);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        CacheMediaParcel.writeCacheMedia(this, dest, flags);
    }
}
