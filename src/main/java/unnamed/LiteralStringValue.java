/*
 * Holds a String and builds a new ContentUrl from it, with argument 0, on each build() call.
 */
package unnamed;

public final class LiteralStringValue extends RemoteMessage {

    private String value;

    public LiteralStringValue(String value) {
        this.value = value;
    }

    @Override
    public final Object build() {
        return new ContentUrls.ContentUrl(value, 0);
    }
}
