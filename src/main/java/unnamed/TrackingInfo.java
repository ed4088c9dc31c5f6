package unnamed;

/**
 * What a screen's views are counted under: the page's path.
 */
public final class TrackingInfo {
    public final String pagePath;

    public TrackingInfo(String pagePath) {
        this.pagePath = pagePath;
    }
}
