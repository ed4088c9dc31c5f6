package unnamed;

import android.support.annotation.Nullable;

/**
 * A {@link StringValue} whose value is a {@link ContentUrls.ContentUrl} built from its String
 */
public final class CriStringValue extends StringValue {

    private final ContentUrls.ContentUrl criValue;

    /**
     * The superclass keeps the raw String, but build() returns only the ContentUrl built from it.
     */
    public CriStringValue(final String cri) {
        super(cri);
        // Built once here, so every build() call returns the same instance.
        this.criValue = new ContentUrls.ContentUrl(cri, 5);
    }

    @Nullable
    @Override
    public final Object build() {
        return this.criValue;
    }
}
