package unnamed;

import android.support.annotation.NonNull;

/**
 * Narrows the inherited return type so callers get a RequestSpec without casting.
 */
public interface RequestFactory2 extends ApiServiceFactory {
    @Override
    @NonNull
    RequestSpec createRequest(String tag, @NonNull RemoteApi provider, @NonNull RequestOptions requestBody);
}
