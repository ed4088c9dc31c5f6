package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Taps on a Track row of a list. A list calls each tap under one of two names (a tap on the row is
 * onItemClick or onTrackClick): a listener implements one name of each pair, the other hands on to it.
 */
public interface TrackItemListener {
    default void onItemClick(@NonNull Track item) {
        onTrackClick(item);
    }

    default void onTrackClick(@NonNull Track item) {
        onItemClick(item);
    }

    default boolean onItemLongClick(@NonNull View view, @NonNull Track item) {
        return onTrackLongClick(view, item);
    }

    default boolean onTrackLongClick(@NonNull View view, @NonNull Track item) {
        return onItemLongClick(view, item);
    }

    default void onFavoriteClick(@NonNull Track item) {
        onLikeClick(item);
    }

    default void onLikeClick(@NonNull Track item) {
        onFavoriteClick(item);
    }

    /** A tap on a track that can't be played: the row is tapped. */
    default void onDisabledTrackClick(@NonNull View view, @NonNull Track item) {
        onTrackClick(item);
    }

    /** A tap on the track's cover: the row is tapped, unless the listener tells covers apart. */
    default void onCoverClick(@NonNull View cover, @NonNull Track item) {
        onTrackCoverClick(cover, item);
    }

    default void onTrackCoverClick(@NonNull View cover, @NonNull Track item) {
        onTrackClick(item);
    }

    /** A tap on a row while the list selects rows: the row is tapped, unless the listener selects. */
    default void onClick(@NonNull View view, @NonNull Track item) {
        onTrackClick(item);
    }

    default void onMenuClick(@NonNull View view, @NonNull Track item) {
        onTrackMenuClick(view, item);
    }

    default void onTrackMenuClick(@NonNull View view, @NonNull Track item) {
        onMenuClick(view, item);
    }
}
