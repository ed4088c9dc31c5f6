package unnamed;

import android.content.Context;

public final class AlbumMenuDescriptor extends PopupMenuDescriptor<Album> {
    public AlbumMenuDescriptor(Context context, boolean showArtist, boolean showShare) {
        super(context);
    }

    @Override
    protected String getTitle(Album item) {
        return item.getTitle();
    }
}
