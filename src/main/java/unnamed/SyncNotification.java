/*
 * Shows synchronization progress as an ongoing notification, with the current sync title as its
 * text. updateProgress and setTitle store their values and call show, which reposts the whole
 * notification from the stored state. hide cancels that progress notification and clears visible.
 * getNotification builds from a separate sender with a different id, so hide does not cancel it.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.annotation.NonNull;

import deezer.android.app.R;

public final class SyncNotification implements SyncNotifier {

    private       boolean             visible;
    private       PendingIntent       contentIntent;
    private       NotificationSender  notificationBuilder;
    private       Context             context;
    private       NotificationSender  progressBuilder;
    private       int                 progressTotal;
    private       int                 progressCurrent;
    private       CharSequence        title;
    private       NotificationManager notificationManager;

    public SyncNotification(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationSender(this.context, 19842005);
        title = StringResources.get("title.synchronizing");
        // A value of -1 makes show draw an indeterminate bar until real progress is reported.
        progressCurrent = -1;
        contentIntent = InternalIntents.from(new Intents.BuilderPage().build())
                .getPendingIntent(context, 1, PendingIntent.FLAG_UPDATE_CURRENT, AppContainer.get(this.context).getAppId());
    }

    @Override
    public void updateProgress(final int progressTotal, final int progressCurrent) {
        // Updates are skipped when the fraction moves by less than 0.01. With a total of 200,
        // going from 50 to 51 changes it by 0.005 and is ignored, while 50 to 53 changes it by
        // 0.015 and redraws. At the start progressTotal is 0, so the old fraction is -1/0 =
        // -Infinity, and the first finite value always passes.
        final float newProgress = progressCurrent * 1.0f / progressTotal;
        final float currentProgress = this.progressCurrent * 1.0f / this.progressTotal;
        if (Math.abs(currentProgress - newProgress) < 0.01f) {
            return;
        }
        this.progressTotal = progressTotal;
        this.progressCurrent = progressCurrent;
        show();
    }

    @Override
    public void setTitle(@NonNull final String syncTitle) {
        title = syncTitle;
        show();
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void show() {
        Logger2.trace();
        Logger2.trace();
        // The progress sender is created on the first show and reused afterwards, so every repost
        // updates the same notification id.
        if (progressBuilder == null) {
            progressBuilder = new NotificationSender(context, 19842004);
        }
        // The heading stays the fixed synchronizing string; the changing title set through
        // setTitle goes into the content text.
        NotificationSender sender = progressBuilder.withIcon(R.drawable.notifications_ic_sync).withTitle(StringResources
                .get("title.synchronizing")).setContentText(title);
        CharSequence ticker = StringResources.get("title.deezersynchronization");
        sender.builder.setTicker(ticker);
        sender.defaults = 0;
        sender.autoCancel = true;
        sender.setContentIntent(contentIntent).builder.setOngoing(true);
        // A negative current value gives an indeterminate bar; otherwise the bar shows the stored
        // total and current values.
        if (progressCurrent >= 0) {
            progressBuilder.withProgress(progressTotal, progressCurrent, false);
        } else {
            progressBuilder.withProgress(0, 0, true);
        }
        progressBuilder.notifyNow();
        visible = true;
    }

    @Override
    public void hide() {
        Logger2.trace();
        // Cancels only the progress notification's id; the sender behind getNotification keeps its
        // own id.
        notificationManager.cancel(19842004);
        visible = false;
    }

    @NonNull
    @Override
    public Notification getNotification() {
        return notificationBuilder.build();
    }

}
