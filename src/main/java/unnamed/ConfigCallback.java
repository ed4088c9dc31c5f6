/*
 * Callback contract for receiving a welcome header. The nested adapter splits the header into a
 * message case, which carries the flow id, when isBuildFlow is true, and a no-message case
 * otherwise.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface ConfigCallback {
    void onConfig(@NonNull WelcomeHeader config);

    static abstract class SimpleConfigCallback implements ConfigCallback {
        public abstract void onMessage(@Nullable String reonboardingStep);

        public abstract void onNoMessage();

        @Override // unnamed.ConfigCallback
        public final void onConfig(@NonNull WelcomeHeader config) {
            if (config.isBuildFlow()) {
                // The flow id is nullable, so onMessage can receive null.
                onMessage(config.getFlowId());
            } else {
                onNoMessage();
            }
        }
    }
}
