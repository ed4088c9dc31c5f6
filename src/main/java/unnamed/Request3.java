package unnamed;

import android.net.Uri;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Base class for an API call. It carries caching, priority and cancellation settings and orders
 * requests by priority.
 */
public abstract class Request3<T> implements Comparable {


    private final Throwable creationStack;
    public long cacheDuration = CacheNode.DEFAULT_MAX_AGE;
    public long expiryDuration = CacheNode.DEFAULT_STALE_AGE;
    /**
     * Defaults to 5 on the 1 to 9 range, and a higher value compares greater.
     */
    @IntRange(from = 1, to = 9)
    public int priority = 5;
    public boolean cancellable = true;
    @IntRange(from = -1)
    public int maxAge = -1;
    @IntRange(from = -1)
    public int staleAge = -1;
    public int networkPolicy;
    boolean cancelled = false;
    /**
     * Each request starts with its own copy of the cache-first policy.
     */
    protected NetworkPolicy cachePolicy = NetworkPolicy.cacheFirst();

    /**
     * Compare priority
     */
    public final int comparePriority(@Nullable Request3 other) {
        // A null argument ranks lower, so this request compares greater. Equal priorities give 0.
        return other == null ? 1 : priority > other.priority ? 1 : priority < other.priority ? -1 : 0;
    }

    /** The values that the request's answer hands to its callbacks. */
    public Object[] args;

    public Request3() {
        super();
        // Records the stack where the request was built.
        creationStack = new Exception().fillInStackTrace();
    }


    @NonNull
    public abstract HttpMethod getVerb();

    @NonNull
    public abstract String getPath();

    public void addQueryParams(@NonNull List<Pair<String, String>> params) {
    }


    @Nullable
    public RequestBody getRequestBody() {
        return null;
    }

    @NonNull
    @WorkerThread
    public CacheNode getCacheInfo() {
        return new CacheNode(getPath(), getDataKey(), cacheDuration, expiryDuration);
    }


    /**
     * Defaults to the path, so requests with the same path share a data key.
     */
    public Object getDataKey() {
        return this.getPath();
    }

    @WorkerThread
    public void performRequest(@NonNull RequestRunner requestRunner, @NonNull CacheNode cacheNode) {

    }


    /**
     * Gets the tag for the request.
     * If multiple requests share the same target,
     * same tag will cancel the old request to use with the new one
     */
    public String getTag() {
        return getPath();
    }


    /**
     * Describes the request, useful for Logging purposes
     *
     * @return String a description of the request
     */
    public final String describe() {
        return new StringBuilder()
                .append(getClass().getSimpleName())
                .append("{ url=")
                .append(getUrl())
                .append(", verb=")
                .append(getVerb().name())
                .append(", path=")
                .append(getPath())
                .append(", tag=")
                .append(getTag())
                .append(", cachePolicy=")
                .append(cachePolicy.name)
                .append(", networkPolicy=")
                .append(networkPolicy)
                .append("}")
                .toString();
    }

    @Override
    public int compareTo(@Nullable Object o) {
        return this.comparePriority((Request3) o);
    }

    public Uri getUrl() {
        // The server comes from the api_base_url setting, and the query parameters come from
        // addQueryParams in the order they were added.
        Uri.Builder b = Uri.parse(new StringBuilder()
                .append(AppConfig.getBaseUrl().replaceAll("/+$", ""))
                .append(getPath())
                .toString())
                .buildUpon();

        List<Pair<String, String>> params = new ArrayList<>();
        addQueryParams(params);
        for (Pair<String, String> p : params) {
            b.appendQueryParameter(p.first, p.second);
        }

        return b.build();
    }

    @NonNull
    public abstract Loader2<Response, T> getParser();


}
