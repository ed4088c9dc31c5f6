package unnamed;

import android.support.annotation.NonNull;
import android.util.Pair;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Iterator;
import java.util.List;

/**
 * Builds the request manager's request for one API method and the loader that reads its answer.
 */
public final class RequestBuilder {
    @NonNull
    private final RequestSpec spec;
    @NonNull
    private final Loader2<Response, ?> loader;
    /** How the cache and the network are used; cache first when not set. */
    public NetworkPolicy policy = NetworkPolicy.cacheFirst();
    /** Requests with the same tag replace each other; the path when not set. */
    public String tag;
    /** How long the answer stays fresh in the cache, in milliseconds. */
    public long maxAge = CacheNode.DEFAULT_MAX_AGE;

    private RequestBuilder(@NonNull RequestSpec spec, @NonNull Loader2<Response, ?> loader) {
        this.spec = spec;
        this.loader = loader;
    }

    public static RequestBuilder create(@NonNull RequestSpec spec, @NonNull Loader2<Response, ?> loader) {
        return new RequestBuilder(spec, loader);
    }

    public final <T> Request3<T> build() {
        RequestSpec spec = this.path != null ? this.spec.withPath("/" + this.path.replaceFirst("^/", "")) : this.spec;
        SpecRequest<T> request = new SpecRequest<>(spec, (Loader2<Response, T>) this.loader, this.tag);
        request.cachePolicy = this.policy.copy();
        request.cacheDuration = this.cacheable ? this.maxAge : 0L;
        // Any connected network may carry the request.
        request.networkPolicy = 1;
        request.priority = this.priority;
        return request;
    }

    static final class SpecRequest<T> extends Request3<T> {
        private final RequestSpec spec;
        private final Loader2<Response, T> loader;
        private final String tag;

        SpecRequest(RequestSpec spec, Loader2<Response, T> loader, String tag) {
            this.spec = spec;
            this.loader = loader;
            this.tag = tag;
        }

        @NonNull
        @Override
        public final HttpMethod getVerb() {
            return this.spec.verb;
        }

        @NonNull
        @Override
        public final String getPath() {
            return this.spec.path;
        }

        @Override
        public final void addQueryParams(@NonNull List<Pair<String, String>> params) {
            if (!this.spec.hasBody()) {
                params.addAll(this.spec.params);
            }
        }

        @Override
        public final okhttp3.RequestBody getRequestBody() {
            return this.spec.body();
        }

        @Override
        public final String getTag() {
            return this.tag != null ? this.tag : super.getTag();
        }

        @NonNull
        @Override
        public final Loader2<Response, T> getParser() {
            return this.loader;
        }
    }

    /** The method's path under the API, in place of the spec's; the spec's when not set. */
    public String path;
    /** Whether the answer is kept in the cache. */
    public boolean cacheable = true;

    /** The method read as JSON, for a mapper that the caller applies. */
    public static RequestBuilder create(@NonNull RequestSpec spec) {
        return create(spec, new ResponseLoader<Response, JsonNode>(new ClassJsonParser<>(JsonNode.class)));
    }

    /** Sets the parameter to the values (one entry each), in place of those it had. */
    public final RequestBuilder withArgs2(@NonNull String name, Object[] values) {
        for (Iterator<Pair<String, String>> params = this.spec.params.iterator(); params.hasNext(); ) {
            if (params.next().first.equals(name)) {
                params.remove();
            }
        }
        for (Object value : values) {
            this.spec.param(name, value);
        }
        return this;
    }

    /** The request's priority, from 1 to 9. */
    public int priority = 5;

    /** Asks for the items of the range: count items from the start index. */
    public final RequestBuilder setRange(int start, int count) {
        for (java.util.Iterator<Pair<String, String>> it = this.spec.params.iterator(); it.hasNext(); ) {
            String name = it.next().first;
            if ("index".equals(name) || "limit".equals(name)) {
                it.remove();
            }
        }
        this.spec.param("index", start).param("limit", count);
        return this;
    }
}
