package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

/** Taps on a TalkShowPlaylist row of a list. */
public interface ShowPlaylistItemListener {
    void onItemClick(@NonNull TalkShowPlaylist item);

    boolean onItemLongClick(@NonNull View view, @NonNull TalkShowPlaylist item);

    void onMenuClick(@NonNull View view, @NonNull TalkShowPlaylist item);

    void onFavoriteClick(@NonNull TalkShowPlaylist item);

    void onPlayClick(@NonNull TalkShowPlaylist item);
}
