package unnamed;

/**
 * The link to the user's flow.
 */
public final class BrowserIntentBuilder extends BrowserIntentOptions {
    @Override
    protected final String getPath() {
        return "flow";
    }
}
