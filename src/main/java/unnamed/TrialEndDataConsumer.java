package unnamed;

public final class TrialEndDataConsumer implements fnt<Event> {

    final TrialEndController controller;

    public TrialEndDataConsumer(TrialEndController controller) {
        this.controller = controller;
    }

    /**
     * Skips the data when no listener is attached.
     */
    @Override
    public final void a(Event it) {
        if (this.controller.listener != null) {
            this.controller.listener.onData(it);
        }
    }
}
