package unnamed;

import okhttp3.Request;
import okhttp3.RequestBody;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Maps each verb onto an OkHttp request builder.
 */
public enum HttpMethod {

    GET {
        @Override
        public final Request.Builder buildRequest(@NonNull final Request.Builder builder, @Nullable final RequestBody body) {
            // GET always passes a null body, because OkHttp rejects a body on GET.
            return builder.method("GET", (RequestBody) null);
        }
    },

    POST {
        @Override
        public final Request.Builder buildRequest(@NonNull final Request.Builder builder, @Nullable final RequestBody body) {
            // OkHttp throws IllegalArgumentException for a POST or PUT without a body, so callers
            // must supply one; DELETE accepts null.
            return builder.method("POST", body);
        }
    },

    PUT {
        @Override
        public final Request.Builder buildRequest(@NonNull final Request.Builder builder, @Nullable final RequestBody body) {
            return builder.method("PUT", body);
        }
    },

    DELETE {
        @Override
        public final Request.Builder buildRequest(@NonNull final Request.Builder builder, @Nullable final RequestBody body) {
            return builder.method("DELETE", body);
        }
    };

    public abstract Request.Builder buildRequest(@NonNull final Request.Builder spongeRequest, @Nullable final RequestBody httpRequest);
}
