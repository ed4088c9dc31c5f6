package unnamed;

/**
 * What a licence gives access to: restricted when it grants no radio (no flow, no mixes).
 */
public final class Access {
    public final boolean restricted;

    Access(boolean restricted) {
        this.restricted = restricted;
    }
}
