package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app-wide component, as the screens' and features' components see their parent: each method
 * hands out one object of the app's graph.
 */
public interface AppComponent2 {
    AppComponent appComponent();

    Context context();

    SharedPreferences sharedPreferences();

    Preferences preferences();

    ConnectionMonitor connectionMonitor();
}
