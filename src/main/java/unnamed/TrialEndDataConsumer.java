/*
 * Forwards each loaded trial end event to the controller's listener. If no listener is set at that
 * moment, the event is dropped.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class TrialEndDataConsumer implements Consumer<Event> {

    final TrialEndController controller;

    public TrialEndDataConsumer(TrialEndController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Event it) {
        if (this.controller.listener != null) {
            this.controller.listener.onData(it);
        }
    }
}
