package unnamed;

import android.view.View;

public class AlbumRenderer extends ItemRenderer<Album> {
    final AlbumItemListener listener;

    public AlbumRenderer(AlbumItemListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    protected CharSequence getText(Album item) {
        return item.getTitle();
    }

    @Override
    protected void onClick(View view, Album item) {
        this.listener.onItemClick(item);
    }
}
