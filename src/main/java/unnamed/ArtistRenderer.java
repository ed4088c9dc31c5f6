package unnamed;

import android.view.View;

public class ArtistRenderer extends ItemRenderer<Artist> {
    final ArtistItemListener listener;

    public ArtistRenderer(ArtistItemListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    protected CharSequence getText(Artist item) {
        return item.getName();
    }

    @Override
    protected void onClick(View view, Artist item) {
        this.listener.onItemClick(item);
    }
}
