package unnamed;

import android.os.Parcel;
import android.support.annotation.NonNull;

/**
 * Writes a value of a type that is not Parcelable itself to a parcel, and reads it back.
 */
public interface ParcelTypeAdapter<T> {
    T readFromParcel(@NonNull Parcel source);

    void writeToParcel(T input, @NonNull Parcel dest, int flags);
}
