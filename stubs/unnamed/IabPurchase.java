package unnamed;

/**
 * Stand-in for the billing helper's purchase (part of the Google Play billing helper, which no
 * registry serves): the purchase as the store sent it, and the store's signature of it.
 */
public final class IabPurchase {
    public final String originalJson;
    public final String signature;

    public IabPurchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }
}
