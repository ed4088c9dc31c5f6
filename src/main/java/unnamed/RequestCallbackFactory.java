package unnamed;

import android.support.annotation.NonNull;

/**
 * Creates a non-null callback for each given request.
 */
public interface RequestCallbackFactory {
    @NonNull RequestCallback createCallback(Request3 request);
}
