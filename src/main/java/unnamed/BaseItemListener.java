package unnamed;

import android.support.annotation.NonNull;

/** Taps on a content row of a list, which subclasses follow. */
public abstract class BaseItemListener {
    public void onItemClick(@NonNull ChannelItem item, @NonNull int position) {
    }
}
