package unnamed;

import android.view.View;

public class TrackRenderer extends ItemRenderer<Track> {
    final TrackItemListener listener;

    public TrackRenderer(TrackItemListener listener, SearchNavigator.Listener playbackActions, int kind) {
        this.listener = listener;
    }

    @Override
    protected CharSequence getText(Track item) {
        return item.getTitle();
    }

    @Override
    protected void onClick(View view, Track item) {
        this.listener.onItemClick(item);
    }

    @Override
    protected boolean onLongClick(View view, Track item) {
        return this.listener.onItemLongClick(view, item);
    }
}
