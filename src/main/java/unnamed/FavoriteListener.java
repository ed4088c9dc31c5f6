package unnamed;

import android.support.annotation.NonNull;

/** Told when the user adds or removes a favourite. */
public interface FavoriteListener {
    void onFavoriteAdded(@NonNull String favoriteId, @NonNull FavoriteType type);

    void onFavoriteRemoved(@NonNull String favoriteId, @NonNull FavoriteType type);
}
