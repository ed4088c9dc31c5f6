package unnamed;

import java.util.EnumSet;

/** The kinds of rows that a refresh covers. */
public final class RefreshTargets {
    private final EnumSet<FavoriteType> types;

    private RefreshTargets(EnumSet<FavoriteType> types) {
        this.types = types;
    }

    public static RefreshTargets all() {
        return new RefreshTargets(EnumSet.allOf(FavoriteType.class));
    }

    public final boolean includes(FavoriteType type) {
        return this.types.contains(type);
    }
}
