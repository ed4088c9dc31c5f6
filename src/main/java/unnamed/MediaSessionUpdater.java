/*
 * Publishes the current track's metadata and cover art to a MediaSessionCompat and loads the cover
 * on demand. updateMediaSessionMetadata2 ignores any track other than currentTrack, reuses art
 * already in the session when trackChanged is false, and otherwise asks coverProvider for a
 * bitmap. imageCallback feeds a loaded cover back into the same method, which then builds and sets
 * the metadata. Glide targets are cleared on mainHandler once used or failed. Callers set
 * currentTrack, durationMs, subtitle, useDetailedMetadata and the detail strings before an update,
 * and they are read while the metadata is built.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.garlemex.core.jukebox.R;

import java.lang.ref.WeakReference;

public class MediaSessionUpdater {

    private static final String TAG = MediaSessionUpdater.class.getSimpleName();
    @NonNull
    public final CoverProvider coverProvider;
    @NonNull
    public QueueEntry currentTrack = new EmptyTrack();
    public long durationMs;
    @NonNull
    public String subtitle = "";
    /**
     * When true, the cover lookup uses trackCoverUrl and the title, artist and album come from the
     * detail fields rather than the track.
     */
    public boolean useDetailedMetadata;
    @NonNull
    private final MediaSessionCompat mediaSession;
    @NonNull
    private final Handler mainHandler;
    @NonNull
    private final Bitmap defaultCover;
    private final int coverSize;
    /**
     * Held weakly so this updater does not keep the player alive; once it is collected, get
     * returns null and updates go ahead.
     */
    @NonNull
    private final WeakReference<VolatileFlag> playerRef;
    @NonNull
    public String trackCoverUrl = "";
    @NonNull
    public String trackTitle = "";
    @NonNull
    public String albumTitle = "";
    @NonNull
    public String artistName = "";
    /**
     * When false, missing covers are taken from the metadata already in the session; when true,
     * that existing art is not reused.
     */
    public boolean trackChanged;
    private final CoverProvider.CoverCallback imageCallback = new CoverProvider.CoverCallback() {
        @Override
        public final void onCoverReady(@NonNull ContentItem track,
                                       Target<Bitmap> target, Bitmap cover) {
            // A null bitmap ends the callback with no update.
            if (cover == null) {
                return;
            }
            new StringBuilder("updateMediaSessionMetadata() from onImageLoaded called with: mCurrentTrack = [")
                    .append(track).append("], target = [").append(target).append("]");
            Logger2.logInfo();
            // Re-enters the update with the loaded cover, so this time the request branch is
            // skipped and the metadata is published.
            updateMediaSessionMetadata2(track, target, cover, null);
        }

        @Override
        public final void onCoverFailed(@NonNull ContentItem track,
                                        Target<Bitmap> target, Exception error) {
            if (target != null) {
                clearTarget(target);
            }
        }
    };

    public MediaSessionUpdater(Context context, @NonNull CoverProvider provider,
                               @NonNull MediaSessionCompat session, @NonNull Handler handler,
                               @NonNull VolatileFlag player) {
        coverProvider = provider;
        mediaSession = session;
        mainHandler = handler;
        defaultCover = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.image_error_content_dark_straight_edges_raster);
        coverSize = getCoverSize(context);
        playerRef = new WeakReference<>(player);
    }

    private static int getCoverSize(Context context) {
        try {
            return context.getResources().getDimensionPixelSize(R.dimen.notif_extended_side);
        } catch (Resources.NotFoundException e) {
            ErrorReporter.report(e);
            return 100;
        }
    }

    private void clearTarget(@NonNull final Target<Bitmap> target) {
        // Glide requires clear to run on the main thread, so the call is posted rather than made
        // here.
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                Glide.clear(target);
            }
        });
    }

    public final void updateMediaSessionMetadata2(@NonNull ContentItem track, @Nullable Target<Bitmap> target,
                                                  @Nullable Bitmap cover, @Nullable Bitmap notificationCover) {
        new StringBuilder("updateMediaSessionMetadata() called with: mCurrentTrack = [").append(track)
                .append("], target = [").append(target).append("], cover = [").append(cover)
                .append("], notificationCover = [").append(notificationCover).append("], mIsTrackChangedEvent = [")
                .append(trackChanged).append("]");
        Logger2.logInfo();

        // Covers that arrive after the current track has changed are discarded here.
        if (!track.equals(currentTrack)) {
            return;
        }

        Bitmap resolvedCover2 = cover;
        if (!trackChanged) {
            if (resolvedCover2 == null) {
                Bitmap artwork = null;
                MediaSessionCompat session = mediaSession;
                if (track != null) {
                    MediaMetadataCompat metadata = MediaMetadataHelper.getMetadata(session);
                    if (metadata != null) {
                        artwork = metadata.getBitmap("android.media.metadata.ART");
                    }
                }
                resolvedCover2 = artwork;
            }
            if (notificationCover == null) {
                if (track != null) {
                    MediaMetadataCompat metadata = MediaMetadataHelper.getMetadata(mediaSession);
                    if (metadata != null) {
                        notificationCover = metadata.getDescription().getIconBitmap();
                    }
                }
            }
        }

        Bitmap resolvedCover3 = resolvedCover2;

        // With no cover, nothing is published now: a request starts, and its callback calls this
        // method again. In detailed mode with an empty trackCoverUrl, no request is made and the
        // session keeps its old metadata.
        if (resolvedCover2 == null) {
            if (!useDetailedMetadata) {
                coverProvider.requestCover(track, imageCallback, defaultCover, coverSize, coverSize);
                return;
            }
            if (!TextUtils.isEmpty(trackCoverUrl)) {
                // A copy of the track carries trackCoverUrl under "track_cover_url", so the
                // provider receives that URL with the request.
                EmptyTrack emptyTrack = new EmptyTrack(track);
                emptyTrack.putMetadata(trackCoverUrl, "track_cover_url");
                coverProvider.requestCover(emptyTrack, imageCallback, defaultCover, coverSize, coverSize);
                return;
            }
            return;
        }

        VolatileFlag player = playerRef.get();
        // While the player's flag is enabled, the session metadata is left unchanged.
        if (player != null && player.enabled) {
            return;
        }

        try {
            // A failure to activate the session is reported, and the metadata is still set.
            mediaSession.setActive(true);
        } catch (Exception e) {
            ErrorReporter.report(new Exception("MediaSessionCompat - setActive(true) not supported", e));
        }

        // The display icon falls back to the main cover when there is no separate notification
        // cover; art and album art share the same bitmap.
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder()
                .putLong("android.media.metadata.DURATION", durationMs)
                .putString("android.media.metadata.MEDIA_ID", track.getId())
                .putString("D33Z3RACID", track.getAlbumId())
                .putString("android.media.metadata.TITLE", track.getTitle())
                .putString("android.media.metadata.ARTIST", track.getArtist())
                .putString("android.media.metadata.ALBUM", track.getAlbumTitle())
                .putBitmap("android.media.metadata.DISPLAY_ICON",
                        notificationCover == null ? resolvedCover3 : notificationCover)
                .putBitmap("android.media.metadata.ART", resolvedCover3)
                .putBitmap("android.media.metadata.ALBUM_ART", resolvedCover3)
                .putString("android.media.metadata.DISPLAY_SUBTITLE", subtitle);

        // These overwrite the values set above from the track.
        if (useDetailedMetadata) {
            builder.putString("D33Z3RACID", trackCoverUrl)
                    .putString("android.media.metadata.TITLE", trackTitle)
                    .putString("android.media.metadata.ARTIST", artistName)
                    .putString("android.media.metadata.ALBUM", albumTitle);
        }

        try {
            mediaSession.setMetadata(builder.build());
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            // the target is cleared through the main handler
            if (target != null) {
                new StringBuilder("Glide clear target was called for: mCurrentTrack = [").append(track)
                        .append("], target = [").append(target).append("]");
                Logger2.logInfo();
                clearTarget(target);
            }
        }
    }
}
