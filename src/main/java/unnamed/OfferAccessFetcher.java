/*
 * Declares one callback-based fetch of offer access data for an offer id and an origin.
 */
package unnamed;

import android.support.annotation.NonNull;

/**
 * Access fetcher for offers
 *
 */
public interface OfferAccessFetcher extends AccessFetcher
{
    void fetchAccessData(@NonNull String id, @NonNull String origin, @NonNull FetchCallback<OfferAccess> callback);
}
