package unnamed;

import android.content.Context;

public final class FeaturesModule {
    final Context context;

    public FeaturesModule(Context context) {
        this.context = context;
    }
}
