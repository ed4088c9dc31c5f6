package unnamed;

/**
 * A {@link RemoteMessage} which simply contains a String value
 */
public final class PlainStringValue extends StringValue {

    /**
     * Keeps the given String as is; build() returns that String, including null.
     */
    public PlainStringValue(final String s) {
        super(s);
    }
}
