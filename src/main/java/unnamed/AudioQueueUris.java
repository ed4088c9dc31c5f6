/*
 * Builds the content URIs for an audio queue provider whose authority is the app's package name
 * plus ".audioqueue.provider", with one URI for each collection and helpers for single track and
 * info rows. It also builds, once, a UriMatcher that maps those paths to integer codes, so
 * incoming URIs can be routed.
 */
package unnamed;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;
import android.support.annotation.NonNull;

public final class AudioQueueUris {

    public final Uri baseUri;
    public final Uri contextsUri;
    public final Uri tracksUri;
    final Uri uniqueTracksUri;
    public final Uri infosUri;
    public final Uri channelsUri;

    @NonNull
    private final String authority;

    private UriMatcher uriMatcher;

    public AudioQueueUris(@NonNull Context context) {
        authority = context.getPackageName() + ".audioqueue.provider";
        baseUri = Uri.parse("content://" + authority);
        infosUri = baseUri.buildUpon().appendEncodedPath("infos").build();
        contextsUri = baseUri.buildUpon().appendEncodedPath("contexts").build();
        tracksUri = baseUri.buildUpon().appendEncodedPath("tracks").build();
        uniqueTracksUri = baseUri.buildUpon().appendEncodedPath("unique_tracks").build();
        channelsUri = baseUri.buildUpon().appendEncodedPath("channels").build();
    }

    @NonNull
    public final UriMatcher getUriMatcher() {
        // The field is read again inside the lock, so a thread that waited on the lock reuses the
        // matcher built by another thread instead of building a second one.
        UriMatcher matcher = uriMatcher;
        if (matcher == null) {
            synchronized (this) {
                matcher = uriMatcher;
                if (matcher == null) {
                    matcher = new UriMatcher(UriMatcher.NO_MATCH);
                    matcher.addURI(authority, "infos", 100);
                    matcher.addURI(authority, "infos/*", 101);

                    matcher.addURI(authority, "contexts", 200);
                    matcher.addURI(authority, "tracks", 300);
                    matcher.addURI(authority, "unique_tracks"
                            , 302);
                    matcher.addURI(authority, "tracks/#", 301);
                    matcher.addURI(authority, "channels", 400);
                    uriMatcher = matcher;
                }
            }
        }
        return matcher;
    }

    @NonNull
    public final Uri getTrackUri(int itemId) {
        // The id is appended unencoded, so the result matches the "tracks/#" pattern (code 301).
        return baseUri.buildUpon().appendEncodedPath("tracks/" + itemId).build();
    }

    @NonNull
    public final Uri getInfoUri(String name) {
        return baseUri.buildUpon().appendEncodedPath("infos/" + name).build();
    }

}
