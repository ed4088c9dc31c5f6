package unnamed;

import android.view.View;

public class ChannelRenderer extends ItemRenderer<ChannelItem> {
    final BaseItemListener listener;

    public ChannelRenderer(BaseItemListener listener, android.support.v4.app.Fragment fragment, SearchHeaderFactory imageConfig) {
        this.listener = listener;
    }

    @Override
    protected CharSequence getText(ChannelItem item) {
        return item.getTitle();
    }

    @Override
    protected void onClick(View view, ChannelItem item) {
        this.listener.onItemClick(item, 0);
    }
}
