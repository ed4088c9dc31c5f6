/*
 * Groups two collaborators, a network info source and a notifier, that MediaButtonActionFilter
 * receives together.
 */
package unnamed;

import android.support.annotation.NonNull;

public class SessionDependencies {
    static final String TAG = SessionDependencies.class.getSimpleName();
    @NonNull
    final NetworkInfoJson tracker;
    @NonNull
    final Notifier notifier;

    public SessionDependencies(@NonNull NetworkInfoJson networkInfoJson, @NonNull Notifier notifier) {
        this.tracker = networkInfoJson;
        this.notifier = notifier;
    }
}
