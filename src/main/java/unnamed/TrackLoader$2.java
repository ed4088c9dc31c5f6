package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Maps any error to an empty list so the listener still gets a result.
 */
final class TrackLoader$2 implements fnu<Throwable, List<ContentItem>> {

    final TrackLoader this$0;

    @Override
    public List<ContentItem> a(Throwable ignored) {
        return Collections.emptyList();
    }

    TrackLoader$2(TrackLoader trackloader) {
        this$0 = trackloader;
    }
}
