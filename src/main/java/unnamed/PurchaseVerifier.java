package unnamed;

/**
 * Checks a purchase over the network; the cache is never used.
 */
public final class PurchaseVerifier {
    public static Observable2<Boolean> verifyPurchase(AppComponents components, UserAccount account) {
        RequestManager2 requestManager = components.requestManager;
        RequestBuilder builder = RequestBuilder.create(account, components.session.token());
        // networkOnly means a cached answer cannot stand in for the server's.
        builder.policy = NetworkPolicy.networkOnly();
        RequestStrategy request = builder.build();
        return requestManager.execute(request);
    }
}
