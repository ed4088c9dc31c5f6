package unnamed;

import android.support.annotation.NonNull;

/**
 * A queue listener that also hears of the theme radios that it loaded, and of their details.
 */
public interface ResponseListener extends LoadListener {
    void onResult(@NonNull ThemeRadio station);

    void onResultDetails(@NonNull ThemeRadio station, @NonNull ResultDetails data);
}
