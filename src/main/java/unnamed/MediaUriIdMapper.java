package unnamed;

import io.reactivex.functions.Function;

/**
 * Maps each item to the id from its URI.
 */
final class MediaUriIdMapper implements Function<DownloadableMediaInfo, String> {

    @Override
    public String apply(DownloadableMediaInfo downloadablemediainfo) {
        return MediaUris.extractId(downloadablemediainfo.getUri());
    }
}
