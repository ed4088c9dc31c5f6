package unnamed;

/**
 * The offers' access graph: the offers API's request registry and the access fetcher.
 */
public final class OfferAccessModule {
}
