package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

/** Taps on a ThemeRadio row of a list. */
public interface ThemeRadioItemListener {
    void onItemClick(@NonNull ThemeRadio item);

    boolean onItemLongClick(@NonNull View view, @NonNull ThemeRadio item);

    void onMenuClick(@NonNull View view, @NonNull ThemeRadio item);

    void onFavoriteClick(@NonNull ThemeRadio item);

    void onPlayClick(@NonNull ThemeRadio item);
}
