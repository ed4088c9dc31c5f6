package unnamed;

/** The offers that the app shows: their texts and the special offer. */
public final class OfferSettings {
    public final OfferConfig config = new OfferConfig();
    /** The special offer that the API gave, or null. */
    public volatile SpecialOffer specialOffer;
}
