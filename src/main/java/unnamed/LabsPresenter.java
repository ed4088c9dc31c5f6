package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Calendar;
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
        this.alarmEnabled = Preferences.getInstance(repository.context).contains("alarm_clock_value");
    }

    @Override
    public final void onStart() {
        refreshItems();
    }

    final void refreshItems() {
        List<ListItem> items = new ArrayList<>();
        for (OfflineFeature feature : this.repository.getFeatures()) {
            if (feature == OfflineFeature.SLEEP_TIMER || feature == OfflineFeature.ALARM_CLOCK || feature == OfflineFeature.CROSS_FADING) {
                items.add(createItem(feature));
                continue;
            }
            items.add(new ToggleItem(StringResources.get("labs.feature." + feature.key), this.toggleStore.isEnabled(feature),
                    createListener(feature)));
        }
        this.view.showItems(items);
    }

    /** The rows that act rather than switch: the sleep timer (started or cancelled), the alarm clock (set, or cancel the one set) and the cross fade. */
    private ListItem createItem(OfflineFeature feature) {
        CharSequence title = StringResources.get("labs.feature." + feature.key);
        switch (feature) {
            case SLEEP_TIMER:
                return new ActionItem(title, new SleepTimerAction(this));
            case ALARM_CLOCK:
                String value = Preferences.getInstance(this.repository.context).getString("alarm_clock_value");
                if (this.alarmEnabled && value != null) {
                    return new ActionItem(StringResources.get("labs.feature.alarmclock.cancel", value.substring(0, value.lastIndexOf(':'))),
                            new CancelAlarmAction(this));
                }
                Calendar now = Calendar.getInstance();
                return new ActionItem(title, new AlarmTimeAction(this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)));
            default:
                return new SliderItem(title, Preferences.getInstance(this.repository.context).getInt("418195CAEDB", 0), 12000,
                        new CrossFadingListener(this));
        }
    }

    private boolean alarmEnabled;

    /** Whether the alarm clock is set: its row then cancels it. */
    final void setAlarmEnabled(boolean enabled) {
        this.alarmEnabled = enabled;
    }

    final LabsContract.View2 getView() {
        return this.view;
    }

    final ApplicationResources getStrings() {
        return new ApplicationResources();
    }

    /** The sleep timer's duration in milliseconds while it runs, else 0. */
    final long getSleepTimerDuration() {
        return PlayerController.getInstance().getSleepTimerDuration();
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
