package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The labs screen's presenter: a switch for each feature offered to the user, showing and setting
 * its toggle in the store.
 */
public final class LabsPresenter implements LabsContract.Presenter {
    private final LabsContract.View2 view;
    private final LabsRepository repository;
    final LabsTracker tracker;
    private final OfflineToggleStore toggleStore;

    public LabsPresenter(LabsContract.View2 view, Bundle savedState, LabsRepository repository, Navigator navigator,
            LabsTracker tracker, OfflineToggleStore toggleStore) {
        this.view = view;
        this.repository = repository;
        this.tracker = tracker;
        this.toggleStore = toggleStore;
    }

    @Override
    public final void onStart() {
        refreshItems();
    }

    final void refreshItems() {
        List<ListItem> items = new ArrayList<>();
        for (OfflineFeature feature : this.repository.getFeatures()) {
            items.add(new ToggleItem(StringResources.get("labs.feature." + feature.key), this.toggleStore.isEnabled(feature),
                    createListener(feature)));
        }
        this.view.showItems(items);
    }

    private ToggleItem.Listener createListener(OfflineFeature feature) {
        switch (feature) {
            case QUEUE_LIST:
                return new QueueListToggle(this);
            case TRACK_PREVIEW:
                return new TrackPreviewToggle(this);
            case SONG_RADIO:
                return new SongRadioToggle(this);
            case FAB_BAR:
                return new FabBarToggle(this);
            case SHUFFLE_MYMUSIC:
                return new ShuffleMyMusicToggle(this);
            case SOCIAL_MIX:
                return new SocialMixToggle(this);
            default:
                throw new IllegalArgumentException("No switch for " + feature);
        }
    }

    final void toggleFeature(OfflineFeature feature, boolean enabled) {
        this.toggleStore.setEnabled(feature, enabled);
        this.tracker.trackFeatureToggled(feature, enabled);
    }
}
