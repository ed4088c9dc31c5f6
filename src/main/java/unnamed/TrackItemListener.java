package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

/** Taps on a Track row of a list. */
public interface TrackItemListener {
    void onCoverClick(@NonNull View cover, @NonNull Track item);

    void onItemClick(@NonNull Track item);

    boolean onItemLongClick(@NonNull View view, @NonNull Track item);

    void onMenuClick(@NonNull View view, @NonNull Track item);

    void onFavoriteClick(@NonNull Track item);
}
