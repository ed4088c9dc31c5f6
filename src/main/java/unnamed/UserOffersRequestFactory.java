/*
 * Request factory that knows a single tag, "fetch_user_offers_access_data", and builds a
 * UserOffersRequest for it from the API provider and request options.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Locale;

public final class UserOffersRequestFactory extends ApiService implements RequestFactory2 {
    @Override
    protected final RequestSpec buildRequest(
            final String tag,
            @NonNull final RemoteApi provider,
            @Nullable final RequestOptions requestBody) {
        // Any other tag throws IllegalArgumentException. A null tag throws NullPointerException,
        // because a switch on a String calls hashCode.
        switch (tag) {
            case "fetch_user_offers_access_data":
                return new UserOffersRequest(provider, requestBody);
            default:
                throw new IllegalArgumentException(String.format(Locale.ENGLISH, "We could not find any matching request for your request type [%s]", tag));
        }
    }
}
