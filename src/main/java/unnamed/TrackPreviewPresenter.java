package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * On a long press of a track: its preview, when the user turned the track preview on in labs and
 * the track has one; else its menu.
 */
public final class TrackPreviewPresenter {
    /** The preview that plays: a new one stops it first, so that the paused player resumes once. */
    private static TrackPreviewController playing;
    private final MenuPresenter<Track> menu;

    public TrackPreviewPresenter(MenuPresenter<Track> menu) {
        this.menu = menu;
    }

    public final void showPreview(Track track, Activity activity, View anchor, SearchViewState state) {
        if (track.getPreview() == null || !SearchComponent.builder().setModule(new LabsDataModule(activity))
                .setAppComponent(AppContainers.component(activity)).build().offlineToggleStore().isEnabled(OfflineFeature.TRACK_PREVIEW)) {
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
