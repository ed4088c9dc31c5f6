package unnamed;

/**
 * Links to the app's own pages.
 */
public final class Intents {
    private Intents() {
    }

    /** The link to the app's home page, on which the user lands from the app's notifications. */
    public static final class BuilderPage extends BrowserIntentOptions {
        @Override
        protected final String getPath() {
            return "";
        }
    }
}
