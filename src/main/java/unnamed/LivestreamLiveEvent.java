package unnamed;

import android.support.annotation.NonNull;

/**
 * Holds the livestream that the LivestreamEvent announces.
 */
public final class LivestreamLiveEvent extends LiveEvent {
    @NonNull
    public final LivestreamEvent livestream;

    public LivestreamLiveEvent(@NonNull LivestreamEvent livestream) {
        this.livestream = livestream;
    }
}
