package unnamed;

import android.view.View;

public class TalkShowRenderer extends ItemRenderer<TalkShow> {
    final TalkShowItemListener listener;

    public TalkShowRenderer(TalkShowItemListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    protected CharSequence getText(TalkShow item) {
        return item.getTitle();
    }

    @Override
    protected void onClick(View view, TalkShow item) {
        this.listener.onItemClick(item);
    }
}
