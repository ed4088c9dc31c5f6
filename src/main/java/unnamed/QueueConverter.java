/*
 * Parcels a queue as an int count followed by each element written with writeParcelable. Reading
 * rebuilds a LinkedList in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.LinkedList;
import java.util.Queue;

public final class QueueConverter<T> implements ParcelTypeAdapter<Queue<T>> {

    @Override
    public Queue<T> readFromParcel(@NonNull final Parcel source) {
        final Queue<T> result = new LinkedList<>();

        int bagSize;
        // A count of zero or less gives an empty queue.
        for (bagSize = source.readInt(); bagSize > 0; --bagSize) {

            T created = (T) source.readParcelable(CacheMedia.class.getClassLoader());
            result.add(created);
        }
        return result;
    }

    @Override
    public void writeToParcel(Queue<T> input, @NonNull Parcel dest, int flags) {
        dest.writeInt(input.size());

        for (T obj : input) {
            // Every element must be Parcelable; otherwise this cast throws ClassCastException.
            dest.writeParcelable((Parcelable) obj, flags);
        }
    }
}
