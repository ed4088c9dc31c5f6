package unnamed;

/**
 * The user's actions, as they are posted on the event bus.
 */
public final class UserActions {
    private UserActions() {
    }

    /** What the user did. */
    public enum Type {
        DIALOG_ANSWER
    }

    /** One action: its type and what goes with it. */
    public static final class Action {
        public Type type;
        public Object payload;
    }
}
