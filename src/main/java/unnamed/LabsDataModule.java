package unnamed;

import android.content.Context;

import java.util.Arrays;

/**
 * The labs data graph's module: the features that the labs screen lists and the store of their
 * toggles.
 */
public final class LabsDataModule {
    final Context context;

    public LabsDataModule(Context context) {
        this.context = context;
    }

    static FeatureConfig provideFeatureConfig() {
        return new FeatureConfig(Arrays.asList(OfflineFeature.QUEUE_LIST, OfflineFeature.TRACK_PREVIEW,
                OfflineFeature.SONG_RADIO, OfflineFeature.FAB_BAR, OfflineFeature.SHUFFLE_MYMUSIC, OfflineFeature.SOCIAL_MIX,
                OfflineFeature.SLEEP_TIMER, OfflineFeature.CROSS_FADING, OfflineFeature.ALARM_CLOCK));
    }

    static OfflineToggleStore provideOfflineToggleStore(PercentageProvider percentageProvider,
            PreferencesProvider preferencesProvider, LabsRepository repository) {
        return new OfflinePreferenceStore(percentageProvider, preferencesProvider, repository);
    }
}
