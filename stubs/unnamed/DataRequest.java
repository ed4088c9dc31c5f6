package unnamed;

import android.net.Uri;

/**
 * Stand-in for ExoPlayer 1's data spec (under the name that the app's code gives it): which part
 * of which data to open; length -1 reads to the end.
 */
public final class DataRequest {
    public final Uri uri;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    public DataRequest(Uri uri, long position, long length, String key, int flags) {
        this.uri = uri;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }
}
