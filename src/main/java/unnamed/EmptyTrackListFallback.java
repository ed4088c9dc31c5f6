package unnamed;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

/**
 * Maps any error to an empty list so the listener still gets a result.
 */
final class EmptyTrackListFallback implements Function<Throwable, List<ContentItem>> {

    final TrackLoader this$0;

    @Override
    public List<ContentItem> apply(Throwable ignored) {
        return Collections.emptyList();
    }

    EmptyTrackListFallback(TrackLoader trackloader) {
        this$0 = trackloader;
    }
}
