package unnamed;

import android.view.View;

public class PlaylistRenderer extends ItemRenderer<TalkShowPlaylist> {
    final ShowPlaylistItemListener listener;

    public PlaylistRenderer(ShowPlaylistItemListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    protected CharSequence getText(TalkShowPlaylist item) {
        return item.getTitle();
    }

    @Override
    protected void onClick(View view, TalkShowPlaylist item) {
        this.listener.onItemClick(item);
    }
}
