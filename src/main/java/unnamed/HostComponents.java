package unnamed;

import android.content.Context;

import deezer.android.app.DZMidlet;

/**
 * What a search host asks the API with: its requests' origin and its own handle on the app's
 * request manager.
 */
public abstract class HostComponents {
    final DlConfig components;
    final RequestManagerHandle requestHandle;

    protected HostComponents(Context context) {
        this.components = new DlConfig(context);
        this.requestHandle = DZMidlet.instance.components.requestManager.createManager();
        this.requestHandle.started = true;
    }
}
