package unnamed;

import android.support.annotation.Nullable;

/**
 * A {@link RemoteMessage} whose value is a {@link ContentUrls.ContentUrl} built from its String key
 */
public final class CriKeyedValue extends RemoteMessage {

    @Nullable
    private String key;

    @Nullable
    private ContentUrls.ContentUrl criValue;

    /**
     * A null key is kept and still passed to the ContentUrl constructor.
     */
    public CriKeyedValue(@Nullable final String key) {
        this.key = key;
        this.criValue = new ContentUrls.ContentUrl(key, 3);
    }

    @Nullable
    @Override
    public final Object build() {
        // Fixed at construction; the key field is not read again.
        return this.criValue;
    }
}
