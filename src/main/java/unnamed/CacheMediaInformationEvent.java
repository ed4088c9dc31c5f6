/*
 * Event object that carries one CacheMediaQueue in a final public field; toString wraps that
 * queue's own string form in CacheMediaInformationEvent{mCacheMediaInformation=...} for logging.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class CacheMediaInformationEvent {
    @NonNull
    public final CacheMediaQueue cacheMediaInformation;

    public CacheMediaInformationEvent(@NonNull CacheMediaQueue cacheMediaInformation) {
        this.cacheMediaInformation = cacheMediaInformation;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CacheMediaInformationEvent{mCacheMediaInformation=");
        stringBuilder.append(this.cacheMediaInformation);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
