package unnamed;

import android.content.Context;

/**
 * The user's share of the labs rollout: a number from 0 to 99 that stays the same for one user.
 * A feature of tier n is offered to the users below n, i.e. to n percent of them.
 */
public final class DefaultValueSupplier implements ValueSupplier {
    private final SessionStore sessionStore;

    public DefaultValueSupplier(Context context, SessionStore sessionStore) {
        this.sessionStore = sessionStore;
    }

    @Override
    public int getValue() {
        String userId = this.sessionStore.getUserId();
        return userId == null ? 99 : Math.abs(userId.hashCode() % 100);
    }
}
