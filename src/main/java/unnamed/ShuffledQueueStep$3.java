package unnamed;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the track list into a new list typed as content items.
 */
final class ShuffledQueueStep$3 implements fnu<List<Track>, List<ContentItem>> {

    @Override
    public final List<ContentItem> a(@NonNull List<Track> list) {
        List<ContentItem> items = new ArrayList<>(list.size());
        items.addAll(list);
        return items;
    }

}
