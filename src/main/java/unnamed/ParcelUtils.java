package unnamed;

import android.os.Parcel;
import android.support.annotation.NonNull;

/**
 * Parcels values through their converters.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static <T> T read(@NonNull Parcel in, @NonNull ParcelTypeAdapter<T> converter) {
        return converter.readFromParcel(in);
    }

    public static <T> void write(T value, @NonNull Parcel dest, int flags, @NonNull ParcelTypeAdapter<T> converter) {
        converter.writeToParcel(value, dest, flags);
    }

    /**
     * Reads a value that {@link #writeNullable} wrote: a flag, then the value if it isn't null.
     */
    public static <T> T readNullable(@NonNull Parcel in, @NonNull ParcelTypeAdapter<T> adapter) {
        return in.readInt() == 1 ? adapter.readFromParcel(in) : null;
    }

    public static <T> void writeNullable(T value, @NonNull Parcel dest, int flags, @NonNull ParcelTypeAdapter<T> adapter) {
        dest.writeInt(value != null ? 1 : 0);
        if (value != null) {
            adapter.writeToParcel(value, dest, flags);
        }
    }

    /**
     * The adapter with null values let through, each value after its null flag.
     */
    public static <T> ParcelTypeAdapter<T> wrapAdapter(@NonNull final ParcelTypeAdapter<T> adapter) {
        return new ParcelTypeAdapter<T>() {
            @Override
            public T readFromParcel(@NonNull Parcel source) {
                return readNullable(source, adapter);
            }

            @Override
            public void writeToParcel(T input, @NonNull Parcel dest, int flags) {
                writeNullable(input, dest, flags, adapter);
            }
        };
    }
}
