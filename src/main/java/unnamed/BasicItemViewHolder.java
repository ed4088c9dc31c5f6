package unnamed;

import android.view.View;

import com.garlemex.android.ui.recyclerview.widget.items.NotificationsCenterBasicItemView;

/** A notification card's row: a tap opens the card's link. */
public final class BasicItemViewHolder extends BaseViewHolder implements View.OnClickListener {
    public final NotificationsCenterBasicItemView view;
    private final BasicItemListener listener;
    public NotificationCard item;

    public BasicItemViewHolder(NotificationsCenterBasicItemView view, BasicItemListener listener) {
        super(view);
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        this.listener.openNotification(this.item, this.item.deeplink);
    }
}
