/*
 * Reads and writes a CacheMediaQueue's items through one shared QueueConverter, so the queue
 * travels as a count followed by each parcelable item.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.Queue;

/**
 * Parcels a {@link CacheMediaQueue} through a {@link QueueConverter}.
 */
final class MediaQueueParcel {

    static final ParcelTypeAdapter<Queue<CacheMedia>> queueConverter =
            new QueueConverter<>();

    @NonNull
    static final Parcelable.Creator<CacheMediaQueue> creator = new Parcelable.Creator<CacheMediaQueue>() {
        @Override
        public CacheMediaQueue createFromParcel(Parcel in) {
            // The cast is unchecked; the element type follows from what writeMediaQueue wrote.
            final Queue<CacheMedia> processedQ = (Queue<CacheMedia>) ParcelUtils.read(in, queueConverter);
            final CacheMediaQueue result = new CacheMediaQueue();
            // The queue read from the parcel replaces the default empty one as it is; its items do
            // not go through addRecent.
            result.items = processedQ;
            return result;
        }

        @Override
        public CacheMediaQueue[] newArray(int size) {
            return new CacheMediaQueue[size];
        }
    };

    static void writeMediaQueue(@NonNull CacheMediaQueue queue, @NonNull Parcel dest, int flags) {
        ParcelUtils.write(queue.items, dest, flags, queueConverter);
    }
}
