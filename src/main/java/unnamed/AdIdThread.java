/*
 * Fetches the Google Play advertising ID on a background thread and stores it in the given
 * tracker's androidAdId field, where buildDistinctId later picks it up. It then passes the ID to
 * the tracker's listener if one is set.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

final class AdIdThread extends Thread {

    final AdjustTracker adjustTracker;

    AdIdThread(@NonNull final AdjustTracker adjustTracker) {
        super();
        this.adjustTracker = adjustTracker;
    }

    /**
     * Runs off the main thread because the Play Services lookup blocks. On any caught failure the
     * ID stays unset and the listener is not called; when a listener is called, it runs on this
     * worker thread.
     */
    @WorkerThread
    @Override
    public final void run() {
        try {
            final AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(adjustTracker.context);
            if (adInfo != null) {
                adjustTracker.androidAdId = adInfo.getId();
                Logger2.debug();
                if (adjustTracker.listener != null) {
                    adjustTracker.listener.onAdIdReceived(adjustTracker.androidAdId);
                }
            }
        } catch (final IllegalStateException | GooglePlayServicesRepairableException | IOException
                | GooglePlayServicesNotAvailableException | SecurityException e) {
            Logger2.logException(e);
        }
    }
}
