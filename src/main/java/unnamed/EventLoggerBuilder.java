package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Sends a request: opens its screen from the given context.
 */
public final class EventLoggerBuilder {
    private final Context context;
    private LogRequest request;

    private EventLoggerBuilder(Context context) {
        this.context = context;
    }

    public static EventLoggerBuilder with(Context context) {
        return new EventLoggerBuilder(context);
    }

    public final EventLoggerBuilder withRequest(LogRequest request) {
        this.request = request;
        return this;
    }

    public final EventLoggerBuilder withBuilder(BaseLogRequestBuilder builder) {
        return withRequest(builder.build());
    }

    public final void send() {
        Intent intent = this.request.toIntent(this.context);
        // A screen opened from outside an activity needs a task of its own.
        if (!(this.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        this.context.startActivity(intent);
    }

    private Navigator navigator;
    private DeepLink deepLink;

    /** A builder that opens a deep link through the navigator. */
    public static EventLoggerBuilder create(Context context, Navigator navigator) {
        EventLoggerBuilder builder = new EventLoggerBuilder(context);
        builder.navigator = navigator;
        return builder;
    }

    public final EventLoggerBuilder setDeepLink(DeepLink deepLink) {
        this.deepLink = deepLink;
        return this;
    }

    /** A builder that opens the link (see {@link #launch()}). */
    public final EventLoggerBuilder link(android.net.Uri link) {
        this.navigator = new Navigator();
        this.deepLink = new DeepLink(link);
        return this;
    }

    /** A builder that opens the deep link (see {@link #launch()}). */
    public final EventLoggerBuilder link(DeepLink deepLink) {
        this.navigator = new Navigator();
        this.deepLink = deepLink;
        return this;
    }

    /** Opens the link on its screen. */
    public final void launch() {
        start();
    }

    /** Opens the deep link on its screen. */
    public final void start() {
        this.navigator.open(this.context, this.deepLink);
    }
}
