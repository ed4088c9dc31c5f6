package unnamed;

/**
 * Provides the action that a dispatch target runs, and the dispatcher that runs it.
 */
public final class ActionModule {
    final Action2 action;

    public ActionModule(Action2 action) {
        this.action = action;
    }

    static ActionDispatcher createDispatcher(Action2 action) {
        return new ActionDispatcher(action);
    }
}
