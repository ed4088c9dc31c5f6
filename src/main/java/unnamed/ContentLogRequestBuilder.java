package unnamed;

import android.os.Bundle;

/**
 * Opens a content page of the app's (talk show, dynamic page, App Studio app, lyrics, list page)
 * by its activity's class name, with the extras (name, value pairs) that the page reads what it
 * shows from.
 */
public final class ContentLogRequestBuilder extends BaseLogRequestBuilder {
    private final String activity;
    private final String[] extras;

    public ContentLogRequestBuilder(String activity, String... extras) {
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public final LogRequest build() {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < this.extras.length; i += 2) {
            bundle.putString(this.extras[i], this.extras[i + 1]);
        }
        return new LogRequest(this.activity, bundle, this.flags);
    }
}
