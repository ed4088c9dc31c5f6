package unnamed;

/**
 * The settings that the user's offer sets for the screens: the shuffle restriction.
 */
public final class OfferSettings {
    public final ShuffleRestriction shuffle = new ShuffleRestriction();
    public final ShuffleRestriction shuffleRestriction = shuffle;
}
