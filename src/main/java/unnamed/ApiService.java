package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * One of the API's services: makes the request of a tag, for the API and with the request's
 * options.
 */
public abstract class ApiService implements ApiServiceFactory {
    @Override
    @NonNull
    public final RequestSpec createRequest(String tag, RemoteApi api, RequestOptions options) {
        return buildRequest(tag, api, options);
    }

    protected abstract RequestSpec buildRequest(String tag, @NonNull RemoteApi provider, @Nullable RequestOptions requestBody);
}
