package unnamed;

import android.app.Activity;
import android.view.View;

/** On a long press of a track: its menu, where the preview is not offered. */
public final class TrackPreviewPresenter {
    private final MenuPresenter<Track> menu;

    public TrackPreviewPresenter(MenuPresenter<Track> menu) {
        this.menu = menu;
    }

    public final void showPreview(Track track, Activity activity, View anchor, SearchViewState state) {
        this.menu.showMenu(track, anchor);
    }
}
