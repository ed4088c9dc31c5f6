package unnamed;

/** The search page's features that the settings turn on. */
public enum SearchFeature {
    TRACK_PREVIEW
}
