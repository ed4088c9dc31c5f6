package unnamed;

/**
 * Maps each item to the id from its URI.
 */
final class TrackLoader$4 implements fnu<DownloadableMediaInfo, String> {

    @Override
    public String a(DownloadableMediaInfo downloadablemediainfo) {
        return MediaUris.extractId(downloadablemediainfo.getUri());
    }
}
