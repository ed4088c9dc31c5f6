package unnamed;

import android.os.Parcel;
import android.support.annotation.NonNull;

/**
 * Parcels values through their converters.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static <T> T read(@NonNull Parcel in, @NonNull ParcelConverter<T> converter) {
        return converter.readFromParcel(in);
    }

    public static <T> void write(T value, @NonNull Parcel dest, int flags, @NonNull ParcelConverter<T> converter) {
        converter.writeToParcel(value, dest, flags);
    }
}
