package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the app that a labs feature changed: a {@link LabsChangeNotifier} event on the app's bus.
 */
public final class LabsChangeNotifier {
    private LabsChangeNotifier() {
    }

    public static void notifyChanged() {
        EventBus.getDefault().post(new LabsChangeNotifier());
    }
}
