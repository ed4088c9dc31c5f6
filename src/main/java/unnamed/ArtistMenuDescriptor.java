package unnamed;

import android.content.Context;

public final class ArtistMenuDescriptor extends PopupMenuDescriptor<Artist> {
    public ArtistMenuDescriptor(Context context) {
        super(context);
    }

    @Override
    protected String getTitle(Artist item) {
        return item.getName();
    }
}
