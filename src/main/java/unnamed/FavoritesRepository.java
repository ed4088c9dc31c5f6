package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/** The user's favourites and followed users, kept in the app's settings; listeners hear of changes. */
public final class FavoritesRepository {
    private static final List<FavoriteListener> LISTENERS = new ArrayList<>();
    private final SharedPreferences store;

    public FavoritesRepository(Context context) {
        this.store = context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
    }

    final void toggle(String id, FavoriteType type) {
        String key = type + ":" + id;
        boolean added = !this.store.getBoolean(key, false);
        this.store.edit().putBoolean(key, added).apply();
        for (FavoriteListener listener : new ArrayList<>(LISTENERS)) {
            if (added) {
                listener.onFavoriteAdded(id, type);
            } else {
                listener.onFavoriteRemoved(id, type);
            }
        }
    }

    public final void toggleFollow(User user) {
        toggle(user.getId(), FavoriteType.USER);
    }

    public final void addListener(FavoriteListener listener) {
        LISTENERS.add(listener);
    }

    public final void removeListener(FavoriteListener listener) {
        LISTENERS.remove(listener);
    }
}
