package unnamed;

/**
 * The settings that the user's offer sets for the screens: the shuffle restriction; and the
 * offers that the app shows: their texts and the special offer.
 */
public final class OfferSettings {
    public final ShuffleRestriction shuffle = new ShuffleRestriction();
    public final ShuffleRestriction shuffleRestriction = shuffle;
    public final OfferConfig config = new OfferConfig();
    /** The special offer that the API gave, or null. */
    public volatile SpecialOffer specialOffer;
}
