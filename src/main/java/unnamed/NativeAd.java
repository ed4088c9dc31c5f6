package unnamed;

/**
 * A native ad of the app's feeds and lists.
 */
public final class NativeAd {
    private NativeAd() {
    }

    /** What the ad's call-to-action button does: nothing (hidden), play, show a video, open a link. */
    public enum NativeAdType {
        HIDDEN,
        PLAY,
        VIDEO,
        LINK
    }
}
