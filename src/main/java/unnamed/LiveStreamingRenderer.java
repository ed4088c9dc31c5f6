package unnamed;

import android.view.View;

public class LiveStreamingRenderer extends ItemRenderer<Livestream> {
    final LivestreamItemListener listener;

    public LiveStreamingRenderer(LivestreamItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected CharSequence getText(Livestream item) {
        return item.title;
    }

    @Override
    protected void onClick(View view, Livestream item) {
        this.listener.onItemClick(item);
    }
}
