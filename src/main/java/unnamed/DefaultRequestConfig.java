package unnamed;

import android.content.Context;

/** The request config of a screen whose default destination its handler gives. */
public final class DefaultRequestConfig extends RequestConfig {
    DefaultRequestConfig(Context context, DefaultRequestHandler handler) {
        super(context, handler);
    }

    public static final class Builder {
        private final Context context;
        public DefaultRequestHandler handler;

        public Builder(Context context) {
            this.context = context;
        }

        public final RequestConfig build() {
            return new DefaultRequestConfig(this.context, this.handler);
        }
    }
}
