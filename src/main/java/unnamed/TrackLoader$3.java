package unnamed;

/**
 * Keeps track items whose URI subtype is "0" or "1".
 */
final class TrackLoader$3 implements fnz<DownloadableMediaInfo> {

    @Override
    public boolean a(DownloadableMediaInfo item) {
        if ("track".equals(item.getType())) {
            String type = MediaUris.extractSubtype(item.getUri());
            return "0".equals(type) || "1".equals(type);
        }
        return false;
    }
}
