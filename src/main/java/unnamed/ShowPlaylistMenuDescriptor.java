package unnamed;

import android.content.Context;

public final class ShowPlaylistMenuDescriptor extends PopupMenuDescriptor<TalkShowPlaylist> {
    public ShowPlaylistMenuDescriptor(Context context) {
        super(context);
    }

    @Override
    protected String getTitle(TalkShowPlaylist item) {
        return item.getTitle();
    }
}
