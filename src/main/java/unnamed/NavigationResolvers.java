package unnamed;

import android.support.annotation.Nullable;

/**
 * The resolvers of where a status leads: 3 to home, 4 to the result of the page that the user
 * completed, once the account needs no offer or holds a valid one (else nowhere).
 */
public final class NavigationResolvers {
    public interface Resolver {
        @Nullable
        NavigationAction resolve(Tracker tracker, StatusEvent status);
    }

    private NavigationResolvers() {
    }

    public static Resolver get(int kind) {
        if (kind == 3) {
            return (tracker, status) -> new DoneNavigationAction.Builder().build();
        }
        return (tracker, status) -> !status.isOfferRequired() || status.hasValidOffer() ? new ResultNavigationAction() : null;
    }
}
