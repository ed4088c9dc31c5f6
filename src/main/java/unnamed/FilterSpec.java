package unnamed;

import android.support.annotation.NonNull;

/**
 * Pairs a policy node with a filter on request states; equal pairs are equal and hash alike.
 */
public final class FilterSpec {

    public final NetworkPolicy.PolicyNode node;
    public final Filter filter;

    /**
     * Package-private, so other code builds specs only through the static factories.
     */
    FilterSpec(@NonNull final NetworkPolicy.PolicyNode node, @NonNull final Filter filter) {
        this.node = node;
        this.filter = filter;
    }

    public static FilterSpec all(@NonNull final NetworkPolicy.PolicyNode node) {
        return new FilterSpec(node, Filter.ALL);
    }

    public static FilterSpec normalPriority(@NonNull final NetworkPolicy.PolicyNode node) {
        return new FilterSpec(node, Filter.NORMAL_PRIORITY);
    }

    /**
     * Matches both high and immediate priority.
     */
    public static FilterSpec highPriority(@NonNull final NetworkPolicy.PolicyNode node) {
        return new FilterSpec(node, Filter.HIGH_PRIORITY);
    }

    public static FilterSpec immediatePriority(@NonNull final NetworkPolicy.PolicyNode node) {
        return new FilterSpec(node, Filter.IMMEDIATE_PRIORITY);
    }

    public static FilterSpec lookupStage(@NonNull final NetworkPolicy.PolicyNode node) {
        return new FilterSpec(node, Filter.LOOKUP_STAGE);
    }

    /**
     * Matches every stage except lookup.
     */
    public static FilterSpec notLookupStage(@NonNull final NetworkPolicy.PolicyNode node) {
        return new FilterSpec(node, Filter.NOT_LOOKUP_STAGE);
    }

    public static FilterSpec fetchStage(@NonNull final NetworkPolicy.PolicyNode node) {
        return new FilterSpec(node, Filter.FETCH_STAGE);
    }

    /**
     * Matches both the deliver and the finish stage.
     */
    public static FilterSpec deliveredStage(@NonNull final NetworkPolicy.PolicyNode node) {
        return new FilterSpec(node, Filter.DELIVERED_STAGE);
    }

    /**
     * Matches only an explicit false, so an unset cache read flag is not matched.
     */
    public static FilterSpec cacheReadDisabled(@NonNull final NetworkPolicy.PolicyNode node) {
        return new FilterSpec(node, Filter.CACHE_READ_DISABLED);
    }

    public static FilterSpec cacheReadEnabled(@NonNull final NetworkPolicy.PolicyNode node) {
        return new FilterSpec(node, Filter.CACHE_READ_ENABLED);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FilterSpec that = (FilterSpec) o;
        // Null fields are compared null-safely, although the factories always pass non-null
        // values.
        if (node != null ? !node.equals(that.node) : that.node != null) {
            return false;
        }
        return filter != null ? filter.equals(that.filter) : that.filter == null;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination, kept consistent with equals.
        int result = node != null ? node.hashCode() : 0;
        return result * 31 + (filter != null ? filter.hashCode() : 0);
    }

    /* package */ interface Filter {
        /**
         * Returns true when the given request state passes this filter.
         */
        boolean accept(@NonNull CachedRequest.RequestState state);

        //------------------------------------------------------------------------------------------
        //                              Basic filters
        //------------------------------------------------------------------------------------------

        /**
         * Accepts every request state.
         */
        Filter ALL = new Filter() {
            @Override
            public final boolean accept(@NonNull CachedRequest.RequestState state) {
                return true;
            }
        };
        /**
         * Accepts request states with {@link CachedRequest.Priority#NORMAL_PRIORITY}.
         */
        Filter NORMAL_PRIORITY = new Filter() {
            @Override
            public final boolean accept(@NonNull CachedRequest.RequestState state) {
                return state.priority == CachedRequest.Priority.NORMAL_PRIORITY;
            }
        };
        /**
         * Accepts request states with {@link CachedRequest.Priority#HIGH_PRIORITY}
         * or {@link CachedRequest.Priority#IMMEDIATE_PRIORITY}.
         */
        Filter HIGH_PRIORITY = new Filter() {
            @Override
            public final boolean accept(@NonNull CachedRequest.RequestState state) {
                return state.priority == CachedRequest.Priority.HIGH_PRIORITY
                        || state.priority == CachedRequest.Priority.IMMEDIATE_PRIORITY;
            }
        };
        /**
         * Accepts request states with {@link CachedRequest.Priority#IMMEDIATE_PRIORITY}.
         */
        Filter IMMEDIATE_PRIORITY = new Filter() {
            @Override
            public final boolean accept(@NonNull CachedRequest.RequestState state) {
                return state.priority == CachedRequest.Priority.IMMEDIATE_PRIORITY;
            }
        };
        /**
         * Accepts request states in the fetch stage.
         */
        Filter FETCH_STAGE = new Filter() {
            @Override
            public final boolean accept(@NonNull CachedRequest.RequestState state) {
                return state.stage == CachedRequest.Stage.FETCH;
            }
        };
        /**
         * Accepts request states in the lookup stage.
         */
        Filter LOOKUP_STAGE = new Filter() {
            @Override
            public final boolean accept(@NonNull CachedRequest.RequestState state) {
                return state.stage == CachedRequest.Stage.LOOKUP;
            }
        };
        /**
         * Accepts request states not in the lookup stage.
         */
        Filter NOT_LOOKUP_STAGE = new Filter() {
            @Override
            public final boolean accept(@NonNull CachedRequest.RequestState state) {
                return state.stage != CachedRequest.Stage.LOOKUP;
            }
        };
        /**
         * Accepts request states in the deliver or finish stage.
         */
        Filter DELIVERED_STAGE = new Filter() {
            @Override
            public final boolean accept(@NonNull CachedRequest.RequestState state) {
                return state.stage == CachedRequest.Stage.DELIVER_STAGE
                        || state.stage == CachedRequest.Stage.FINISH;
            }
        };
        /**
         * Accepts request states whose cache read flag is explicitly {@code false}.
         */
        Filter CACHE_READ_DISABLED = new Filter() {
            @Override
            public final boolean accept(@NonNull CachedRequest.RequestState state) {
                // A null flag matches neither this filter nor CACHE_READ_ENABLED.
                return Boolean.FALSE.equals(state.cacheRead);
            }
        };
        /**
         * Accepts request states whose cache read flag is explicitly {@code true}.
         */
        Filter CACHE_READ_ENABLED = new Filter() {
            @Override
            public final boolean accept(@NonNull CachedRequest.RequestState state) {
                return Boolean.TRUE.equals(state.cacheRead);
            }
        };
        /**
         * Accepts request states whose cache write flag is explicitly {@code true}.
         */
        Filter CACHE_WRITE_ENABLED = new Filter() {
            @Override
            public final boolean accept(@NonNull CachedRequest.RequestState state) {
                return Boolean.TRUE.equals(state.cacheWrite);
            }
        };
        /**
         * Accepts request states whose cache write flag is not explicitly {@code true}.
         */
        Filter CACHE_WRITE_DISABLED = new Filter() {
            @Override
            public final boolean accept(@NonNull CachedRequest.RequestState state) {
                // A null flag counts as disabled, unlike the cache read filters.
                return !Boolean.TRUE.equals(state.cacheWrite);
            }
        };
            /**
         * Accepts request states whose transformation gave a result: it is delivered, then
         * refreshed from the network.
         */
        Filter REFRESH = CACHE_WRITE_ENABLED;
        /**
         * Accepts request states whose transformation gave no result: the network stands in.
         */
        Filter FALLBACK = CACHE_WRITE_DISABLED;
    }

    /** Always taken: the next step. */
    public static FilterSpec next(@NonNull final NetworkPolicy.PolicyNode node) {
        return all(node);
    }

    /** The cache read found valid data. */
    public static FilterSpec onCacheHit(@NonNull final NetworkPolicy.PolicyNode node) {
        return lookupStage(node);
    }

    /** The cache read found nothing usable: no data, or too few items. */
    public static FilterSpec onCacheDirty(@NonNull final NetworkPolicy.PolicyNode node) {
        return new FilterSpec(node, new Filter() {
            @Override
            public final boolean accept(@NonNull CachedRequest.RequestState state) {
                return state.stage == CachedRequest.Stage.FETCH || state.stage == CachedRequest.Stage.FINISH;
            }
        });
    }

    /** The cache read found expired data, which a forced read can still give. */
    public static FilterSpec onCacheDirtyFallback(@NonNull final NetworkPolicy.PolicyNode node) {
        return new FilterSpec(node, new Filter() {
            @Override
            public final boolean accept(@NonNull CachedRequest.RequestState state) {
                return state.stage == CachedRequest.Stage.DELIVER_STAGE;
            }
        });
    }

    /** The cache read gave no data. */
    public static FilterSpec onCacheMiss(@NonNull final NetworkPolicy.PolicyNode node) {
        return notLookupStage(node);
    }

    /** The network call succeeded. */
    public static FilterSpec onNetworkSuccess(@NonNull final NetworkPolicy.PolicyNode node) {
        return normalPriority(node);
    }

    /** The network call failed. */
    public static FilterSpec onNetworkError(@NonNull final NetworkPolicy.PolicyNode node) {
        return highPriority(node);
    }

    /** The network call timed out: it is tried again. */
    public static FilterSpec onNetworkRetry(@NonNull final NetworkPolicy.PolicyNode node) {
        return immediatePriority(node);
    }

    /** The response was converted. */
    public static FilterSpec onConvertSuccess(@NonNull final NetworkPolicy.PolicyNode node) {
        return cacheReadEnabled(node);
    }

    /** The response could not be converted. */
    public static FilterSpec onConvertError(@NonNull final NetworkPolicy.PolicyNode node) {
        return cacheReadDisabled(node);
    }
}
