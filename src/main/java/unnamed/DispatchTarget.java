package unnamed;

/**
 * An object that runs its injected action through the dispatcher that its component gives it.
 */
public class DispatchTarget {
    ActionDispatcher dispatcher;

    public final void dispatch() {
        this.dispatcher.dispatch();
    }
}
