package unnamed;

import io.reactivex.functions.Predicate;

/**
 * Keeps track items whose URI subtype is "0" or "1".
 */
final class TrackSubtypeFilter implements Predicate<DownloadableMediaInfo> {

    @Override
    public boolean test(DownloadableMediaInfo item) {
        if ("track".equals(item.getType())) {
            String type = MediaUris.extractSubtype(item.getUri());
            return "0".equals(type) || "1".equals(type);
        }
        return false;
    }
}
