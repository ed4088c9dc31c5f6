/*
 * Loads tracks for its item context from media keys of type "track". Keys come from the track
 * repository with a priority derived from the reason and a fetch time. They are turned into ids,
 * resolved in batches of 16 through the browse repository, mapped to items and reported in groups
 * of up to 16 as track events. An error ends the stream with one empty group.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.Collections;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class TrackStep extends AbstractFetchStep {
    /**
     * Only keys of type "track" yield an id. Any other key gives an empty optional, which the
     * filter downstream removes.
     */
    public static final Function<MediaKey, OptionalValue<String>> TRACK_ID = new Function<MediaKey, OptionalValue<String>>() {
        @Override
        public OptionalValue<String> apply(MediaKey mediaKey) {
            String id = "track".equals(mediaKey.getType()) ? MediaUris.extractId(mediaKey.getUri()) : null;
            return OptionalValue.ofNullable(id);
        }
    };
    @NonNull
    private final TrackRepository trackRepo;
    @NonNull
    private final CompositeDisposable subscriptions2;
    /**
     * -1 means no fetch time has been chosen yet.
     */
    private long lastFetch = -1;

    public TrackStep(@NonNull ItemContext source, @NonNull BrowseRepository repository, @NonNull TrackRepository trackRepo) {
        super(source, repository);
        subscriptions2 = new CompositeDisposable();
        this.trackRepo = trackRepo;
    }

    @Override
    public void run(@NonNull TrackListener sink, int reason, boolean shouldPlay, int mode) {
        // The time is set on the first run and refreshed only for reason 5. A first run with
        // reason 0 sets it, and a later run with reason 1 reuses it.
        if (lastFetch < 0 || reason == 5) {
            lastFetch = System.currentTimeMillis();
        }

        int priority = toPriority(reason);
        QueueSnapshot snapshot = createSpec(reason);
        Disposable fetch = trackRepo.getMediaKeys("track", priority, lastFetch)
                .map(TRACK_ID)
                .compose(new OptionalValueFilter<String>())
                .buffer(16)
                .subscribeOn(Schedulers.io())
                .concatMap(createTrackMapper())
                .map(TRACK_MAPPER)
                .buffer(16)
                .onErrorReturn(throwable -> Collections.<ContentItem>emptyList())
                .subscribe(tracks -> {
                    // The same snapshot serves every group of the run, and each group writes the
                    // same values into it.
                    snapshot.maxCount = shouldPlay ? 0 : -1;
                    snapshot.mode = mode;
                    sink.onTrackEvent(new ItemSource<ContentItem>(tracks), source.getTrack(), snapshot, shouldPlay);
                });

        subscriptions2.add(fetch);
    }
}
