/*
 * Keeps a bounded, parcelable first-in-first-out queue of recently seen media, with parceling
 * handed to MediaQueueParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.LinkedList;
import java.util.Queue;

public final class CacheMediaQueue implements Parcelable {
    @NonNull
    public static final Parcelable.Creator<CacheMediaQueue> CREATOR = MediaQueueParcel.creator;

    public Queue<CacheMedia> items = new LinkedList<>();

    public final void addRecent(@NonNull final MediaKey mKey, boolean isCache) {
        items.add(CacheMedia.create(mKey, isCache));
        // Removes the head after adding, so the queue holds at most 15 items: adding a 16th makes
        // the size 16, and then the oldest is removed.
        if (items.size() >= 16) {
            items.remove();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        MediaQueueParcel.writeMediaQueue(this, dest, flags);
    }
}
