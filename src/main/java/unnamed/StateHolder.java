package unnamed;

import android.os.Bundle;

/**
 * Keeps the state of a screen's page across the screen's recreation: the screen saves it with its
 * own state and gives it back when it is recreated.
 */
public interface StateHolder {
    void save(Bundle outState);

    void restore(Bundle savedState);
}
