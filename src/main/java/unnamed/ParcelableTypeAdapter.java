package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * Parcels a Parcelable with its class name, so that it reads back as its own class.
 */
public final class ParcelableTypeAdapter<T extends Parcelable> implements ParcelTypeAdapter<T> {
    @Override
    public T readFromParcel(@NonNull Parcel source) {
        return source.readParcelable(ParcelableTypeAdapter.class.getClassLoader());
    }

    @Override
    public void writeToParcel(T input, @NonNull Parcel dest, int flags) {
        dest.writeParcelable(input, flags);
    }
}
