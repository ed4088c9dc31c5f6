package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * On a long press of a track: its preview, when the preview feature is on and the track has one;
 * else its menu.
 */
public final class TrackPreviewPresenter {
    /** The preview that plays: a new one stops it first, so that the paused player resumes once. */
    private static TrackPreviewController playing;
    private final MenuPresenter<Track> menu;

    public TrackPreviewPresenter(MenuPresenter<Track> menu) {
        this.menu = menu;
    }

    public final void showPreview(Track track, Activity activity, View anchor, SearchViewState state) {
        if (track.getPreview() == null || !new FeatureFlags(activity).isEnabled(SearchFeature.TRACK_PREVIEW)) {
            this.menu.showMenu(track, anchor);
            return;
        }
        if (playing != null) {
            TrackPreviewController.stopPreview(playing);
        }
        playing = new TrackPreviewController(new PlayerController2(activity.getApplicationContext()), PlayerController.getInstance());
        playing.startPreview(track, anchor);
    }
}
