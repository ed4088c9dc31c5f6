package unnamed;

/**
 * Where an offer is opened from, as the offers' requests name it.
 */
public enum OfferOrigin {
    TRIAL_END("trial_end");

    public final String value;

    OfferOrigin(String value) {
        this.value = value;
    }
}
