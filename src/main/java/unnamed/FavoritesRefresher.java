package unnamed;

/** Redraws the rows of a kind when a favourite of that kind changes, as its policy says. */
public final class FavoritesRefresher {
    private final RefreshPolicy policy;
    /** The kinds whose rows are to be redrawn. */
    final java.util.Set<FavoriteType> stale = java.util.EnumSet.noneOf(FavoriteType.class);

    public FavoritesRefresher(RefreshPolicy policy) {
        this.policy = policy;
    }

    public final void refresh(RefreshTargets targets, FavoriteType type) {
        if (this.policy.shouldRefresh(targets, type)) {
            this.stale.add(type);
        }
    }
}
