/*
 * Resolves a queue entry's quality and stream URL, registers it with the download cache, and
 * relays the cache's download events to decode listeners. onTrackPlay calls onTrackEnd to set the
 * quality and remote URL, then creates a decoder, records a TrackMedia and the entry under the
 * entry id, and hands the media to DownloadIndex through CacheEventAdapter with this object as the
 * session. Later cache callbacks arrive with a MediaKey, which findTrack maps back to the entry
 * before listeners are told. onTrackStop drops the media and decoder, after which callbacks for
 * that id are ignored.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadTrackManager implements PlaybackListener, CacheSession {

    private static final String TAG = DownloadTrackManager.class.getSimpleName();

    @NonNull
    private final Context context;

    /**
     * Must be set before onTrackPlay or onTrackEnd; without it onTrackEnd throws
     * IllegalStateException.
     */
    @Nullable
    public TrackSource urlFactory;

    @Nullable
    private final TrackReadyListener mediaListener;

    @NonNull
    private final TrackSelectionListener cacheListener;
    @NonNull
    private final CacheMediaFactory mediaFactory;
    @NonNull
    private final ConfigCallback configCallback;

    @NonNull
    private final TrackDecoderFactory decoderFactory;
    @NonNull
    private final CacheMediaQueue cacheConfig;
    /**
     * A copy-on-write list lets a listener register or unregister while events are being
     * delivered; each loop walks a snapshot.
     */
    private final List<DecodeListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * mediaById and tracksById share the entry id as key; tracksById keeps its entry after
     * onTrackStop, but findTrack needs both, so a stopped id no longer matches.
     */
    private final Map<String, TrackMedia> mediaById = new HashMap<>();
    private final Map<String, QueueEntry> tracksById = new HashMap<>();
    /**
     * Keyed by the entry itself, so lookups rely on QueueEntry equality; get returns null once
     * onTrackStop has removed the decoder.
     */
    private final Map<QueueEntry, TrackDecoder> decoders = new HashMap<>();

    public DownloadTrackManager(@NonNull Context context) {
        this(context, null, new NoOpConfigCallback());
    }

    public DownloadTrackManager(@NonNull Context context, @Nullable TrackReadyListener listener,
                                @Nullable ConfigCallback configCallback) {
        this.context = context;
        mediaListener = listener;
        // A null callback is replaced so onConfigured can be called without a null check.
        this.configCallback = configCallback != null ? configCallback : new NoOpConfigCallback();
        cacheListener = new CacheEventAdapter();
        decoderFactory = new TrackDecoderFactory();
        cacheConfig = new CacheMediaQueue();
        mediaFactory = new CacheMediaFactory();
    }

    /**
     * Returns null when the id is unknown or the stored media's id or type differs from the key. A
     * quality mismatch is not a rejection: media recorded at quality 1 and a key at quality 3 set
     * the track to 3 and still return it.
     */
    private QueueEntry findTrack(MediaKey key) {
        QueueEntry track = tracksById.get(key.getMediaId());
        TrackMedia media = mediaById.get(key.getMediaId());
        if (track == null || media == null) {
            Logger2.logWarning();
            return null;
        } else if (!TextUtils.equals(media.mMediaId, key.getMediaId())) {
            Logger2.logWarning();
            return null;
        } else if (!TextUtils.equals(media.mType, key.getType())) {
            Logger2.logWarning();
            return null;
        } else if (media.mQuality != key.getQuality()) {
            Logger2.logWarning();
            track.setQuality(key.getQuality());
            return track;
        }
        return track;
    }

    @Override
    public final void registerListener(@NonNull DecodeListener listener) {
        listeners.add(listener);
    }

    @Override
    public final void onTrackPlay(@NonNull QueueEntry entry) {
        // A failure to resolve a quality or URL is reported to listeners as a decode failure, and
        // no decoder, media or cache entry is created.
        try {
            onTrackEnd(entry);
        } catch (IllegalStateException e) {
            for (DecodeListener listener : listeners) {
                listener.onDecodeFailed(entry, e);
            }
            return;
        }
        new StringBuilder("Creating decoder for ").append(entry.getTitle());
        Logger2.logDebug();
        TrackDecoder decoder = TrackDecoderFactory.createDecoder(entry);
        // Stored before caching starts so progress and completion callbacks can pass the decoder
        // to listeners.
        decoders.put(entry, decoder);
        if (mediaListener != null) {
            mediaListener.onTrackReady(entry);
        }
        TrackMedia media = new TrackMedia(entry, entry.getType(), entry.getQuality());
        // Both maps are filled before the media is handed to the cache, so any callback for it can
        // be matched by findTrack.
        mediaById.put(entry.getId(), media);
        tracksById.put(entry.getId(), entry);
        new StringBuilder("FetchMedia: ").append(entry).append(" as ").append(media);
        Logger2.logInfo();
        cacheListener.onAlbumTrackSelected(this, media);
    }

    @Override
    public final void onDownloadStart2(MediaKey key) {
        new StringBuilder("onDownloadStart(").append(key).append(")");
        Logger2.logInfo();
    }

    @Override
    public final void onDownloadProgress(MediaKey mediaKey, double progress, long count, String localPath) {
        QueueEntry track = findTrack(mediaKey);
        if (track != null) {
            // A count of -1 skips the progress update, but listeners are still notified.
            if (count != -1) {
                track.updateProgress(mediaKey.getQuality(), (int) count);
            }
            for (DecodeListener listener : listeners) {
                listener.onDecodeProgress(track, localPath, decoders.get(track), count, (float) progress);
            }
        }
    }

    @Override
    public final void onDownloadSpeedTooLow2(MediaKey mediaKey, int speed) {
        new StringBuilder("onDownloadSpeedTooLow(").append(mediaKey).append(", ").append(speed).append(")");
        Logger2.logInfo();
    }

    @Override
    public final void onDownloadComplete2(MediaKey mediaKey, long count, String localPath) {
        new StringBuilder("onDownloadComplete(").append(mediaKey).append(")");
        Logger2.logInfo();
        QueueEntry track = findTrack(mediaKey);
        if (track != null) {
            if (count != -1) {
                track.updateProgress(mediaKey.getQuality(), (int) count);
            }
            for (DecodeListener listener : listeners) {
                listener.onDecodeFinished(track, localPath, decoders.get(track), count);
            }
            // A finished download notifies mediaListener again, after the first notice from
            // onTrackPlay.
            if (mediaListener != null) {
                mediaListener.onTrackReady(track);
            }
        }
    }

    @Override
    public final void onDownloadInterrupted2(MediaKey key, Exception e) {
        new StringBuilder("onDownloadInterrupted(").append(key).append(", ").append(e.getMessage()).append(")");
        Logger2.logError();
        QueueEntry track = findTrack(key);
        // Events for unknown or stopped tracks are dropped after a debug log.
        if (track == null) {
            Logger2.logDebug();
            return;
        }
        for (DecodeListener listener : listeners) {
            listener.onDecodeFailed(track, e);
        }
    }

    @Override
    public final void unregisterListener(@NonNull DecodeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public final void onTrackStop(@Nullable QueueEntry entry) {
        if (entry == null) {
            return;
        }

        // Only an entry started through onTrackPlay and not yet stopped has media here; any other
        // entry returns without touching the cache.
        TrackMedia media = mediaById.get(entry.getId());
        if (media == null) {
            return;
        }

        // DownloadIndex removes the media before the local maps forget it.
        cacheListener.onTrackSelected(media);
        mediaById.remove(entry.getId());
        decoders.remove(entry);
    }

    @Override
    public final void onDownloadDelayed2(@NonNull MediaKey mediaKey) {
        new StringBuilder("onDownloadDelayed(").append(mediaKey).append(")");
        Logger2.logInfo();
        QueueEntry track = findTrack(mediaKey);

        if (track != null) {
            for (DecodeListener listener : listeners) {
                listener.onDecodeStarted(track);
            }
        }
    }

    @Override
    public final void onTrackEnd(@NonNull QueueEntry track) {
        if (urlFactory == null) {
            throw new IllegalStateException("No Track Url factory available");
        }
        int quality;
        // An entry with a non-empty URL or a downloaded copy uses quality 0; any other entry gets
        // its quality from urlFactory.
        if (TrackAvailability.isPlayable(track)) {
            quality = 0;
        } else {
            quality = urlFactory.getTrackResId(track, context);
        }
        track.setQuality(quality);

        String url;
        // Local or offline entries read their URL from the label stored for the chosen quality; an
        // empty qualities map, a missing quality or an empty label leaves url null and leads to
        // the throw below.
        if (track.isLocal() || track.isOffline()) {
            ConcurrentHashMap<Integer, NumberLabelKey> qualities = track.getQualities();
            NumberLabelKey label = (qualities.size() <= 0) ? null : qualities.get(quality);
            url = label == null ? null : label.label;
            if (TextUtils.isEmpty(url)) {
                url = null;
            }
        } else {
            url = urlFactory.getTrackUrl(track);
        }
        if (url == null) {
            throw new IllegalStateException("No Remote Url");
        }
        track.setRemoteUrl(url);
    }

    @Override
    public final void onDownloadCanceled2(MediaKey mediaKey) {
        new StringBuilder("onDownloadCanceled(").append(mediaKey).append(")");
        Logger2.logInfo();
    }

    public interface ConfigCallback {

        void onConfigured(@NonNull CacheMediaQueue config);
    }

    final class CacheEventAdapter implements TrackSelectionListener {
        @Override
        public final void onTrackSelected(@NonNull TrackMedia media) {
            DownloadIndex.removeMedia(media);
        }

        @Override
        public final void onAlbumTrackSelected(@NonNull CacheSession session, @NonNull TrackMedia media) {
            // Adds the media to the cache with this manager as session, then reports the shared
            // cacheConfig to configCallback.
            DownloadIndex.addToCache(session, media, cacheConfig);
            configCallback.onConfigured(cacheConfig);
        }
    }

    static final class NoOpConfigCallback implements ConfigCallback {
        @Override
        public final void onConfigured(@NonNull CacheMediaQueue config) {
            // no-op
        }
    }
}
