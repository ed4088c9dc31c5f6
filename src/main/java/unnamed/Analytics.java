package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The player's state as the queue controller writes it into the audio queue provider's infos (the
 * position that plays, the repeat mode and the other values that the queue's observers read), and
 * where the channel and its tracks are read.
 */
public class Analytics extends ChannelSource {
    @NonNull
    public final ContentResolver contentResolver;
    /** The provider itself, whose calls act on the whole queue. */
    @NonNull
    public final ProviderUri config;
    @NonNull
    private final AudioQueueUris queueUris;

    public Analytics(@NonNull Context context, @NonNull AudioQueueUris queueUris) {
        super(queueUris);
        this.contentResolver = context.getContentResolver();
        this.queueUris = queueUris;
        this.config = new ProviderUri(queueUris.baseUri);
    }

    public final void setProperty(@NonNull String key, String value) {
        ContentValues values = new ContentValues(2);
        InfoDao.fillValues(values, key, value);
        this.contentResolver.insert(this.queueUris.infosUri, values);
    }

    /** The position of the track that plays. */
    public final void reportPosition(int position) {
        setProperty("POSITION", Integer.toString(position));
    }

    /** 0 stops at the queue's end, 1 repeats the queue, 2 the track. */
    public final void setRepeatMode(int repeatMode) {
        setProperty("REPEAT_MODE", Integer.toString(repeatMode));
    }
}
