package unnamed;

/**
 * A {@link StringValue} which simply contains a String value
 */
public final class SimpleStringValue extends StringValue {

    /**
     * Keeps the given String as is; build() returns that String, including null.
     */
    public SimpleStringValue(final String s) {
        super(s);
    }
}
