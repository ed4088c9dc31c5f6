package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

/** Taps on a Artist row of a list. */
public interface ArtistItemListener {
    void onItemClick(@NonNull Artist item);

    boolean onItemLongClick(@NonNull View view, @NonNull Artist item);

    void onMenuClick(@NonNull View view, @NonNull Artist item);

    void onFavoriteClick(@NonNull Artist item);
}
