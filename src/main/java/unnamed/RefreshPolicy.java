package unnamed;

/** Which rows a favourite change redraws. */
public interface RefreshPolicy {
    boolean shouldRefresh(RefreshTargets targets, FavoriteType type);

    /** Redraws the targets for each kind. */
    final class Default implements RefreshPolicy {
        @Override
        public boolean shouldRefresh(RefreshTargets targets, FavoriteType type) {
            return targets.includes(type);
        }
    }
}
