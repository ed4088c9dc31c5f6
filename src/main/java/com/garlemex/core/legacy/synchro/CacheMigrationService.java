/*
 * Runs a one-time migration of the download cache on a background thread when the service is
 * started. onCreate builds a background-priority HandlerThread and its Handler, and each
 * onStartCommand posts one task to it. The task reads an integer version from the private CACHE
 * preferences. When that version is not 1, the task goes foreground, runs the migration steps for
 * version 0, stores version 1, leaves the foreground and quits the thread.
 */
package com.garlemex.core.legacy.synchro;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Process;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.garlemex.module.synchro.R;

import unnamed.ErrorReporter;
import unnamed.Logger2;
import unnamed.DownloadIndex;
import unnamed.MediaSynchronizer;

public class CacheMigrationService extends Service {
    private static final String TAG = CacheMigrationService.class.getSimpleName();

    private Handler handler;
    private HandlerThread handlerThread;

    public CacheMigrationService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handlerThread = new HandlerThread("CacheUpdate", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Posting to the handler keeps the preference read and the migration off the main thread,
        // and start requests run one after another in the order they arrive.
        handler.post(new Runnable() {
            @Override
            public void run() {
                SharedPreferences cacheSharedPref = getSharedPreferences("CACHE", MODE_PRIVATE);
                // A missing key reads as 0, so a store that has never been migrated takes the case
                // 0 path.
                int version = cacheSharedPref.getInt("version", 0);
                if (version != 1) {
                    // Keep the service in the foreground with a notification while migrating
                    Notification notification = new NotificationCompat.Builder(CacheMigrationService.this)
                            .setCategory(Notification.CATEGORY_SERVICE)
                            .setContentTitle("Cache Update")
                            .setContentText("...")
                            .setSmallIcon(R.drawable.notifications_ic_sync)
                            .build();
                    // The same id is passed to startForeground, so the service stays bound to this
                    // notification until stopForeground(true) removes it.
                    NotificationManagerCompat.from(CacheMigrationService.this).notify(4919, notification);
                    startForeground(4919, notification);

                    // Any version other than 0 and 1 runs nothing, but it is still overwritten
                    // with 1 below.
                    switch (version) {
                        case 0:
                            // An exception from either step is caught and reported, so the version
                            // is still recorded as 1 afterwards.
                            try {
                                DownloadIndex.migrate();
                                MediaSynchronizer.runSyncTask();
                            } catch (final Exception e) {
                                new StringBuilder("Error performing migration ").append(version).append(" -> 1");
                                Logger2.error();
                                ErrorReporter.report(e);
                            }
                            break;
                        default:
                    }

                    getSharedPreferences("CACHE", MODE_PRIVATE)
                            .edit().putInt("version", 1).apply();
                    stopForeground(true);

                    // quitSafely exists only from API 18, so older releases quit the looper at
                    // once instead of letting queued messages finish.
                    if (Build.VERSION.SDK_INT < 18) {
                        handlerThread.quit();
                    } else {
                        handlerThread.quitSafely();
                    }
                }
            }
        });

        // The system will not recreate the service after killing it unless new start intents are
        // pending.
        return START_NOT_STICKY;
    }
}
