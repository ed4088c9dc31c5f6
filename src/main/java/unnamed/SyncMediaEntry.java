/*
 * Holds one synchronized media item and reports it through DownloadableMediaInfo. The MediaKey
 * constructor puts type in title, URL in path, quality in index and user id in hash, and the
 * getters read those same fields back, so each value comes out under the name it went in with. The
 * url field backs getMediaId and is set to null by that constructor.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class SyncMediaEntry implements DownloadableMediaInfo {

    public String id;
    public String title;
    public String path;
    public String hash;
    private double progress;
    public String url;
    public int index;
    public int version;

    public DownloadStatus state;

    public SyncMediaEntry() {
    }

    public SyncMediaEntry(MediaKey mediaKey, DownloadStatus status) {
        this.id = mediaKey.getId();
        this.title = mediaKey.getType();
        this.path = mediaKey.getUrl();
        this.index = mediaKey.getQuality();
        this.hash = mediaKey.getUserId();
        this.state = status;
        this.url = null;
    }

    @Override
    public final
    @NonNull
    DownloadStatus getDownloadStatus() {
        return this.state;
    }

    @Override
    public final String getUrl() {
        return this.path;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getType() {
        return this.title;
    }

    @Override
    public final int getQuality() {
        return this.index;
    }

    @Override
    public final String getUserId() {
        return this.hash;
    }

    @Override
    public final double getDownloadProgress() {
        return this.progress;
    }

    @Override
    final public String getMediaId() {
        return this.url;
    }

    @Override
    public final String toString() {
        // With title "track", id "42" and index 3 this gives "Sync.MediaEntry [track #42 @3]".
        return String.format("Sync.MediaEntry [%s #%s @%d]", this.title, this.id, this.index);
    }
}
