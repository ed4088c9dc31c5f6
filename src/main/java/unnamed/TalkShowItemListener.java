package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

/** Taps on a TalkShow row of a list. */
public interface TalkShowItemListener {
    void onItemClick(@NonNull TalkShow item);

    boolean onItemLongClick(@NonNull View view, @NonNull TalkShow item);

    void onMenuClick(@NonNull View view, @NonNull TalkShow item);

    void onFavoriteClick(@NonNull TalkShow item);
}
