package unnamed;

import android.content.Context;

/** The features that the app's settings turn on. */
public final class FeatureFlags {
    public enum Flag {
        SINGLE_TRACK_QUEUE
    }

    private final Context context;

    public FeatureFlags(Context context) {
        this.context = context;
    }

    public final boolean isEnabled(Enum<?> feature) {
        return this.context.getSharedPreferences("features", Context.MODE_PRIVATE).getBoolean(feature.name(), false);
    }
}
