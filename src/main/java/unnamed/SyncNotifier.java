package unnamed;

import android.app.Notification;
import android.support.annotation.NonNull;

/**
 * The synchronization's notification: its progress, its title, and whether it shows.
 */
public interface SyncNotifier {
    void updateProgress(int progressTotal, int progressCurrent);

    void setTitle(@NonNull String syncTitle);

    boolean isVisible();

    void show();

    void hide();

    @NonNull
    Notification getNotification();
}
