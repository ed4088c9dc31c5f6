/*
 * Registers itself as the given controller's listener on construction, then passes each onClose
 * and onData call straight on to the supplied callback.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class ForwardingListener implements TrialEndListener {
    public TrialEndController controller;
    private TrialEndCallback listener;

    public ForwardingListener(@NonNull TrialEndCallback callback, @NonNull TrialEndController controller) {
        listener = callback;
        this.controller = controller;
        this.controller.listener = this;
    }

    @Override
    public final void onClose() {
        listener.onClose();
    }

    @Override
    public final void onData(Event event) {
        listener.onData(event);
    }
}
