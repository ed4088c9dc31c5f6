package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

/** Taps on a user row of a list. */
public interface UserItemListener {
    void onItemClick(@NonNull User item);

    void onFavoriteClick(@NonNull User item);
}
