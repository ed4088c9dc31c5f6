package unnamed;

import android.support.annotation.NonNull;

/**
 * Narrows the inherited return type so callers get a LogRequest without casting.
 */
public interface RequestFactory2 extends ApiServiceFactory {
    @Override
    @NonNull
    LogRequest createRequest(String tag, @NonNull ConfigProvider2 provider, @NonNull RequestBody requestBody);
}
