/*
 * Handles a failed trial end load by telling the controller's listener, when one is set, that the
 * modal can close.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class TrialEndControllerErrorConsumer implements Consumer<Throwable> {

    final TrialEndController controller;

    public TrialEndControllerErrorConsumer(TrialEndController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Throwable it) {
        if (this.controller.listener != null) {
            TrialEndListener listener = this.controller.listener;

            // The message is read and discarded, so the error itself never reaches the listener.
            it.getMessage();

            listener.onClose();
        }
    }
}
