package unnamed;

import android.os.Bundle;

/**
 * Opens a content page of the app's (talk show, dynamic page, App Studio app, lyrics), by its
 * activity's class name, with the id of what it shows in the extra that the page reads it from.
 */
public final class ContentLogRequestBuilder extends BaseLogRequestBuilder {
    private final String activity;
    private final String extra;
    private final String id;

    public ContentLogRequestBuilder(String activity, String extra, String id) {
        this.activity = activity;
        this.extra = extra;
        this.id = id;
    }

    @Override
    public final LogRequest build() {
        Bundle extras = new Bundle();
        extras.putString(this.extra, this.id);
        return new LogRequest(this.activity, extras, this.flags);
    }
}
