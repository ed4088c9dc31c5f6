package unnamed;

import android.support.annotation.NonNull;

/**
 * Told of the download of a media into the streaming cache while it plays.
 */
public interface CacheSession {

    void onDownloadStart2(MediaKey key);

    void onDownloadProgress(MediaKey key, double progress, long count, String localPath);

    void onDownloadSpeedTooLow2(MediaKey key, int speed);

    void onDownloadComplete2(MediaKey key, long count, String localPath);

    void onDownloadInterrupted2(MediaKey key, Exception e);

    void onDownloadDelayed2(@NonNull MediaKey key);

    void onDownloadCanceled2(MediaKey key);
}
