package unnamed;

import io.reactivex.functions.Function;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the track list into a new list typed as content items.
 */
final class TracksToItemsMapper implements Function<List<Track>, List<ContentItem>> {

    @Override
    public final List<ContentItem> apply(@NonNull List<Track> list) {
        List<ContentItem> items = new ArrayList<>(list.size());
        items.addAll(list);
        return items;
    }

}
