package unnamed;

/**
 * An ad's event that the app's bus carries to the ads' analytics: what happened to which kind of
 * ad, from where, and how it ended.
 */
public final class AdEvent {
    public enum Kind { REQUEST, DISPLAY }

    public enum Format { INTERSTITIAL }

    public enum Source { APP }

    public enum Result { LOADED, FAILED, TIMEOUT, CLOSED }

    public final Kind kind;
    public final Format format;
    public final Source source;
    public final Result result;

    public AdEvent(Kind kind, Format format, Source source, Result result) {
        this.kind = kind;
        this.format = format;
        this.source = source;
        this.result = result;
    }
}
