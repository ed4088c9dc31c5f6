package unnamed;

/**
 * The module of the trial end graph: the screen's callback, and the controller that loads the
 * trial end data for it.
 */
public final class TrialEndModule {
    public final TrialEndCallback callback;

    public TrialEndModule(TrialEndCallback callback) {
        this.callback = callback;
    }

    static TrialEndUnit provideState() {
        return new TrialEndUnit();
    }

    static TrialEndController provideController(TrialEndUnit state, AppComponents appConfig, RemoteApi userSession) {
        return new TrialEndController(state, appConfig, userSession);
    }

    static ForwardingListener provideForwardingListener(TrialEndCallback callback, TrialEndController controller) {
        return new ForwardingListener(callback, controller);
    }
}
