package unnamed;

public final class TrialEndControllerErrorConsumer implements fnt<Throwable> {

    final TrialEndController controller;

    public TrialEndControllerErrorConsumer(TrialEndController controller) {
        this.controller = controller;
    }

    /**
     * Any error only closes the modal; the message is read but not used.
     */
    @Override
    public final void a(Throwable it) {
        if (this.controller.listener != null) {
            TrialEndListener listener = this.controller.listener;

            it.getMessage();

            listener.onClose();
        }
    }
}
