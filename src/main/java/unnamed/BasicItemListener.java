package unnamed;

import android.support.annotation.NonNull;

/** Told when a notification card is tapped, with the link that it opens. */
public interface BasicItemListener {
    void openNotification(@NonNull NotificationListItem item, @NonNull String deeplink);
}
