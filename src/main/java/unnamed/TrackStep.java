package unnamed;

import android.support.annotation.NonNull;

import java.util.Collections;

/**
 * Fetches tracks by media keys from the track repository, keeping keys whose type is "track".
 */
public final class TrackStep extends AbstractFetchStep {
    public static final fnu<MediaKey, OptionalValue<String>> TRACK_ID = new fnu<MediaKey, OptionalValue<String>>() {
        @Override
        public OptionalValue<String> a(MediaKey mediaKey) {
            String id = "track".equals(mediaKey.getType()) ? MediaUris.extractId(mediaKey.getUri()) : null;
            return OptionalValue.ofNullable(id);
        }
    };
    @NonNull
    private final TrackRepository trackRepo;
    @NonNull
    private final fnh subscriptions2;
    private long lastFetch = -1;

    public TrackStep(@NonNull ItemContext source, @NonNull BrowseRepository repository, @NonNull TrackRepository trackRepo) {
        super(source, repository);
        subscriptions2 = new fnh();
        this.trackRepo = trackRepo;
    }

    @Override
    public void run(@NonNull TrackListener sink, int reason, boolean shouldPlay, int mode) {
        // The fetch timestamp is fixed on the first run and renewed only for reason 5, so other
        // reruns query with the same time.
        if (lastFetch < 0 || reason == 5) {
            lastFetch = System.currentTimeMillis();
        }

        int priority = toPriority(reason);
        QueueSnapshot snapshot = createSpec(reason);
        fni fetch = trackRepo.getMediaKeys("track", priority, lastFetch)
                .d(TRACK_ID)
                .a((fmw) new OptionalValueFilter())
                .a(16)
                .a(fvc.b())
                .b(createTrackMapper())
                .d(TRACK_MAPPER)
                .a(16)
                .d(throwable -> Collections.<ContentItem>emptyList())
                .b(tracks -> {
                    snapshot.maxCount = shouldPlay ? 0 : -1;
                    snapshot.mode = mode;
                    sink.onTrackEvent(new ItemSource<ContentItem>(tracks), source.getTrack(), snapshot, shouldPlay);
                });

        // Held in its own subscriptions, which reset() of the base class does not cancel.
        subscriptions2.a(fetch);
    }
}
