package unnamed;

/**
 * Options read from a bit set: 1 allows local cache, 2 network, 4 fallback. For example, flags 5
 * allow local cache and fallback.
 */
public final class FlagCoverOptions implements CoverOptions {

    public final static class Builder {

        int flags = 0;

        public final CoverOptions build() {
            return new FlagCoverOptions(this);
        }

    }

    private final int flags;

    private FlagCoverOptions(Builder builder) {
        this.flags = builder.flags;
    }

    @Override
    public final boolean allowsLocalCache() {
        return (flags & 1) == 1;
    }

    @Override
    public final boolean allowsNetwork() {
        return (flags & 2) == 2;
    }

    @Override
    public final boolean allowsFallback() {
        return (flags & 4) == 4;
    }

}
