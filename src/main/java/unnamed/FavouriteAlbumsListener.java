package unnamed;

import java.util.List;

/** Gets the logged-in user's favourite albums once the favourites manager loaded them. */
public abstract class FavouriteAlbumsListener {
    public abstract void onFavouriteAlbumsLoaded(List<Album> albums);
}
