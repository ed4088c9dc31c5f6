/*
 * Live event built from a NotificationCenterMessage: index from unreadCount, time from uniqueId
 * and label from userId; only index is public.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class ProgressEvent extends LiveEvent {
    public final int index;
    private final long time;
    @NonNull
    private final String label;

    public ProgressEvent(@NonNull NotificationCenterMessage message) {
        this.time = message.uniqueId;
        this.label = message.userId;
        this.index = message.unreadCount;
    }
}
