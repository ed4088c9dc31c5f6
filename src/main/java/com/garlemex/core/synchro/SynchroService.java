/*
 * Keeps a foreground sync notification up while synchronization reports progress, and hides it
 * once downloads go idle. Clients bind through LocalBinder and call updateProgress or showMessage.
 * On first use, both calls create the notifier if needed, show it and enter the foreground, then
 * reschedule an idle check. The check runs on a private HandlerThread fifteen seconds after the
 * latest call and hides the notification only when DownloadIndex counts no tracks. Access to the
 * notifier is synchronized on the service because the idle check and client calls run on different
 * threads.
 */
package com.garlemex.core.synchro;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;

import unnamed.SyncNotifier;
import unnamed.Logger2;
import unnamed.DownloadIndex;
import unnamed.SyncNotification;

public class SynchroService extends Service {
    private static final String TAG = SynchroService.class.getSimpleName();
    @NonNull
    private final LocalBinder binder;
    @NonNull
    private final HandlerThread thread;
    @NonNull
    private final Handler handler;
    @Nullable
    private SyncNotifier notifier;
    /**
     * Runs on the handler thread; while tracks are still counted it does nothing, and the next
     * progress or message call schedules another check.
     */
    private Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            Logger2.info();
            // if downloads are finished (we have no track in downloads)
            if (DownloadIndex.count("track") == 0) {
                Logger2.info();
                stopNotification();
            }
        }
    };

    public static Intent createIntent(final Context context) {
        return new Intent(context, SynchroService.class);
    }

    /**
     * Removing the pending check before reposting pushes the deadline back on every call, so the
     * check fires 15000 ms after the last call, not the first.
     */
    private void scheduleIdleCheck() {
        this.handler.removeCallbacks(this.idleCheck);
        this.handler.postDelayed(this.idleCheck, 15000L);
    }

    /**
     * The thread and handler are built at construction, so the final fields are usable before
     * onCreate and never need a null check.
     */
    public SynchroService() {
        this.binder = new LocalBinder(this);
        // The thread starts at construction and is quit in onDestroy.
        this.thread = new HandlerThread("SynchroService");
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());
    }

    @Nullable
    public IBinder onBind(final Intent intent) {
        new StringBuilder("onBind(").append(intent).append(")");
        Logger2.debug();
        return this.binder;
    }

    @Override
    public void onCreate() {
        Logger2.debug();
        super.onCreate();
        this.notifier = new SyncNotification(this);
    }

    @Override
    public void onDestroy() {
        // Dropping the pending idle check and then quitting the looper ends all background work
        // for this instance.
        this.handler.removeCallbacks(this.idleCheck);
        this.thread.quit();
        super.onDestroy();
    }

    public final void stopNotification() {
        synchronized (this) {
            if (this.notifier != null) {
                this.notifier.hide();
            }

            // Runs even when notifier is null; passing true also removes the foreground
            // notification.
            this.stopForeground(true);
        }
    }

    public final void updateProgress(final int total, final int current) {
        synchronized (this) {
            if (this.notifier == null) {
                this.notifier = new SyncNotification(this);
            }

            // The service enters the foreground only when the notification becomes visible, so
            // progress updates do not repeat startForeground.
            if (!this.notifier.isVisible()) {
                this.notifier.show();
                this.startForeground(19842004, this.notifier.getNotification());
            }

            this.notifier.updateProgress(total, current);
            this.scheduleIdleCheck();
        }
    }

    public final void showMessage(final String message) {
        synchronized (this) {
            if (this.notifier == null) {
                this.notifier = new SyncNotification(this);
            }

            if (!this.notifier.isVisible()) {
                this.notifier.show();
                this.startForeground(19842004, this.notifier.getNotification());
            }

            this.notifier.setTitle(message);
            this.scheduleIdleCheck();
        }
    }

    public final class LocalBinder extends Binder {
        /**
         * The weak reference lets a client-held binder leave the service collectable; getService
         * then returns null.
         */
        @NonNull
        private final WeakReference<SynchroService> serviceRef;

        public LocalBinder(SynchroService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        @Nullable
        public final SynchroService getService() {
            return this.serviceRef.get();
        }
    }
}
