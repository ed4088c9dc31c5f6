package unnamed;

import android.content.Context;

import deezer.android.app.DZMidlet;

public final class AppContainers {
    private AppContainers() {
    }

    public static AppComponent component(Context context) {
        return DZMidlet.from(context).getAppComponent();
    }
}
