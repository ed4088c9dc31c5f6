package unnamed;

import android.support.annotation.Nullable;

/**
 * A {@link RemoteMessage} which simply contains a String value
 */
public class StringValue extends RemoteMessage {

    @Nullable
    private String value;

    /**
     * The value may be null; build() then returns null.
     */
    public StringValue(final String value) {
        this.value = value;

    }

    @Nullable
    @Override
    public Object build() {
        return this.value;
    }
}
