package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

/** Taps on a Album row of a list. */
public interface AlbumItemListener {
    void onItemClick(@NonNull Album item);

    boolean onItemLongClick(@NonNull View view, @NonNull Album item);

    void onMenuClick(@NonNull View view, @NonNull Album item);

    void onFavoriteClick(@NonNull Album item);

    void onPlayClick(@NonNull Album item);
}
