package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * HTTP verbs, each applying itself to a request builder.
 */
public enum HttpMethod {

    GET {
        @Override
        public final fwf$a buildRequest(@NonNull final fwf$a builder, @Nullable final fwg body) {
            return builder.a("GET", (fwg) null);
        }
    },

    POST {
        @Override
        public final fwf$a buildRequest(@NonNull final fwf$a builder, @Nullable final fwg body) {
            return builder.a("POST", body);
        }
    },

    PUT {
        @Override
        public final fwf$a buildRequest(@NonNull final fwf$a builder, @Nullable final fwg body) {
            return builder.a("PUT", body);
        }
    },

    DELETE {
        @Override
        public final fwf$a buildRequest(@NonNull final fwf$a builder, @Nullable final fwg body) {
            return builder.a("DELETE", body);
        }
    };

    public abstract fwf$a buildRequest(@NonNull final fwf$a spongeRequest, @Nullable final fwg httpRequest);
}
