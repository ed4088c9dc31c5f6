/*
 * Adapts an Action2 to Dispatchable, so each dispatch call runs the wrapped action exactly once.
 */
package unnamed;

public final class ActionDispatcher implements Dispatchable {
    private Action2 action;

    public ActionDispatcher(Action2 action) {
        this.action = action;
    }

    @Override
    public final void dispatch() {
        this.action.run();
    }
}
