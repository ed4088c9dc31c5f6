package unnamed;

/**
 * Where an action on the library comes from: the app's own screens, or a car or other device
 * through the media browser.
 */
public enum PlaybackMode {
    DEFAULT,
    AUTO
}
