package unnamed;

import android.os.Bundle;

/**
 * Opening the login page.
 */
public final class LoginEvent {
    private LoginEvent() {
    }

    /** Builds the request that opens the login page. */
    public static final class Builder extends BaseLogRequestBuilder {
        @Override
        public final LogRequest build() {
            return new LogRequest(LOGIN, new Bundle(), this.flags);
        }
    }
}
