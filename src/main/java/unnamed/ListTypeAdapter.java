package unnamed;

import android.os.Parcel;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcels a list as its size, then each item through the item adapter.
 */
public final class ListTypeAdapter<T> implements ParcelTypeAdapter<List<T>> {
    @NonNull
    private final ParcelTypeAdapter<T> itemAdapter;

    public ListTypeAdapter(@NonNull ParcelTypeAdapter<T> itemAdapter) {
        this.itemAdapter = itemAdapter;
    }

    @Override
    public List<T> readFromParcel(@NonNull Parcel source) {
        int size = source.readInt();
        List<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(itemAdapter.readFromParcel(source));
        }
        return list;
    }

    @Override
    public void writeToParcel(List<T> input, @NonNull Parcel dest, int flags) {
        dest.writeInt(input.size());
        for (T item : input) {
            itemAdapter.writeToParcel(item, dest, flags);
        }
    }
}
