package unnamed;

import android.view.View;

import com.garlemex.android.ui.recyclerview.widget.items.NotificationsCenterPinnedView;
import com.garlemex.core.data.model.appnotification.Action;

/** The pinned notification's row: its right button opens the card's link, the left one dismisses it. */
public final class PinnedItemViewHolder extends BaseViewHolder implements View.OnClickListener {
    public final NotificationsCenterPinnedView view;
    private final PinnedItemListener listener;
    public NotificationCard item;

    public PinnedItemViewHolder(NotificationsCenterPinnedView view, PinnedItemListener listener) {
        super(view);
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        this.listener.handleAction(v == this.view.getRightButton() ? new Action("link", this.item.deeplink) : new Action("dismiss", null));
    }
}
