package unnamed;

import android.content.Context;

public final class TrackMenuDescriptor extends PopupMenuDescriptor<Track> {
    public TrackMenuDescriptor(Context context, AudioContext source, Object playlist, boolean showAlbum, boolean showArtist, boolean showShare) {
        super(context);
    }

    @Override
    protected String getTitle(Track item) {
        return item.getTitle();
    }
}
