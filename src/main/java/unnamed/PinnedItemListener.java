package unnamed;

import android.support.annotation.NonNull;

import com.garlemex.core.data.model.appnotification.Action;

/** Told when a button of the pinned notification is tapped. */
public interface PinnedItemListener {
    void handleAction(@NonNull Action action);
}
