package unnamed;

/**
 * Where an offer is opened from, as the offers' requests name it.
 */
public enum OfferOrigin {
    TRIAL_END("trial_end"),
    OFFLINE("offline"),
    OFFER_PAGE("offer_page");

    public final String value;

    OfferOrigin(String value) {
        this.value = value;
    }

    public final String getName() {
        return this.value;
    }
}
