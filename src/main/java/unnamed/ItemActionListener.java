package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

/** Taps, touches and hovers on the media item rows of a list. */
public interface ItemActionListener {
    void onItemClick(@NonNull MediaItem item);

    boolean onItemTouch(@NonNull View itemView, @NonNull MediaItem item);

    void onItemHover(@NonNull View itemView, @NonNull MediaItem item);
}
