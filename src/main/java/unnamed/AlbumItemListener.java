package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Taps on a Album row of a list. A list calls each tap under one of two names (a tap on the row is
 * onItemClick or onAlbumClicked): a listener implements one name of each pair, the other hands on to it.
 */
public interface AlbumItemListener {
    default void onItemClick(@NonNull Album item) {
        onAlbumClicked(item);
    }

    default void onAlbumClicked(@NonNull Album item) {
        onItemClick(item);
    }

    default boolean onItemLongClick(@NonNull View view, @NonNull Album item) {
        return onAlbumLongClicked(view, item);
    }

    default boolean onAlbumLongClicked(@NonNull View view, @NonNull Album item) {
        return onItemLongClick(view, item);
    }

    default void onMenuClick(@NonNull View view, @NonNull Album item) {
        onAlbumMenuClicked(view, item);
    }

    default void onAlbumMenuClicked(@NonNull View view, @NonNull Album item) {
        onMenuClick(view, item);
    }

    /** A tap on the row's favourite button: the album is selected as a favourite. */
    default void onFavoriteClick(@NonNull Album item) {
        onAlbumSelected(item);
    }

    default void onAlbumSelected(@NonNull Album item) {
        onFavoriteClick(item);
    }

    default void onPlayClick(@NonNull Album item) {
        onAlbumPlayClicked(item);
    }

    default void onAlbumPlayClicked(@NonNull Album item) {
        onPlayClick(item);
    }
}
