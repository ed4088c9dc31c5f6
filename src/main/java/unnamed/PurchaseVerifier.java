/*
 * Builds a request from the given spec with the components' boolean loader and a network-only
 * policy, then returns the request manager's Observable of the Boolean result.
 */
package unnamed;

import io.reactivex.Observable;

public final class PurchaseVerifier {
    public static Observable<Boolean> verifyPurchase(AppComponents components, RequestSpec account) {
        RequestManager2 requestManager = components.requestManager;
        RequestBuilder builder = RequestBuilder.create(account, components.requestFactory.getBooleanLoader());
        builder.policy = NetworkPolicy.networkOnly();
        Request3<Boolean> request = builder.build();
        return requestManager.execute(request);
    }
}
