package unnamed;

/**
 * The part of a page that fills the screen's action bar (its toolbar).
 */
public abstract class ActionBarFragment implements Controller, FragmentConfig {
    /** How a screen shows its action bar. */
    public static final class Type {
        /** The screen's toolbar, filled by the screen's action bar fragment. */
        public static final int DEFAULT = 0;
        /** No action bar. */
        public static final int NONE = 1;

        private Type() {
        }
    }
}
