package unnamed;

import android.content.Context;

/** A screen's request: the context that it is made in and the handler of its default destination. */
public class RequestConfig {
    public final Context context;
    public final DefaultRequestHandler handler;

    /** The session that the request is made in; none unless the builder gave one. */
    public SessionInfo session;

    protected RequestConfig(Context context, DefaultRequestHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Makes a request config of the session given, with no context or default destination. */
    public static final class Builder {
        private SessionInfo session;

        public final Builder session(SessionInfo session) {
            this.session = session;
            return this;
        }

        public final RequestConfig build() {
            RequestConfig config = new RequestConfig(null, null);
            config.session = this.session;
            return config;
        }
    }
}
