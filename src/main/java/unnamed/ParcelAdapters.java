package unnamed;

import android.os.Parcel;
import android.support.annotation.NonNull;

/**
 * The parcel adapters of the plain types.
 */
public final class ParcelAdapters {
    public static final ParcelTypeAdapter<String> STRING = new ParcelTypeAdapter<String>() {
        @Override
        public String readFromParcel(@NonNull Parcel source) {
            return source.readString();
        }

        @Override
        public void writeToParcel(String input, @NonNull Parcel dest, int flags) {
            dest.writeString(input);
        }
    };

    private ParcelAdapters() {
    }
}
