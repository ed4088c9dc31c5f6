package unnamed;

import android.os.Parcel;
import android.support.annotation.NonNull;

/**
 * Parcels an enum constant by its name.
 */
public final class EnumTypeAdapter<E extends Enum<E>> implements ParcelTypeAdapter<E> {
    @NonNull
    private final Class<E> enumClass;

    public EnumTypeAdapter(@NonNull Class<E> enumClass) {
        this.enumClass = enumClass;
    }

    @Override
    public E readFromParcel(@NonNull Parcel source) {
        return Enum.valueOf(enumClass, source.readString());
    }

    @Override
    public void writeToParcel(E input, @NonNull Parcel dest, int flags) {
        dest.writeString(input.name());
    }
}
