/*
 * Media container for one user's favorites, keyed by the owner id. It adds no media by itself,
 * always reports itself unavailable, and returns a fixed name and image value.
 */
package unnamed;

/**
 * Media provider for favorites.
 */
public final class FavoritesMediaProvider extends AbstractMediaProvider {

    /**
     * favorite list's owner.
     */
    private final String   ownerId;

    public FavoritesMediaProvider(final String userId) {
        ownerId = userId;
    }

    @Override
    public String getContainerId() {
        return ownerId;
    }

    @Override
    public String getContainerName() {
        return "favorites";
    }

    @Override
    public String getContainerImageUrl() {
        return "z";
    }

    @Override
    public boolean isContainerAvailable() {
        return false;
    }
}
