package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

/** Taps on a live stream row of a list. */
public interface LivestreamItemListener {
    void onItemClick(@NonNull Livestream item);

    void onPlayClick(@NonNull Livestream item);
}
