package unnamed;

/** The kinds of things that a user keeps as favourites. */
public enum FavoriteType {
    ALBUM, ARTIST, PLAYLIST, SHOW, TRACK, USER
}
