package unnamed;

/**
 * The actions that a screen offers in its toolbar's menu.
 */
public final class ToolbarActions {
    private ToolbarActions() {
    }

    /** One action of the toolbar: its type, its label, and what it acts on. */
    public static final class Action {
        public final int type;
        public final CharSequence title;
        public final Object payload;

        public Action(int type, CharSequence title, Object payload) {
            this.type = type;
            this.title = title;
            this.payload = payload;
        }
    }
}
