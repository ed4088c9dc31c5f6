package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Gives the view that shows it (a cover that is itself the view, or one that holds it).
 */
public interface ViewProvider {
    @NonNull
    View getView();
}
