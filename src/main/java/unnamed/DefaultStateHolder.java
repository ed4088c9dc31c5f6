package unnamed;

import android.os.Bundle;

/**
 * A state holder that keeps the page's state in a bundle of its own.
 */
public final class DefaultStateHolder implements StateHolder {
    public final Bundle state = new Bundle();

    @Override
    public final void save(Bundle outState) {
        outState.putBundle("page_state", this.state);
    }

    @Override
    public final void restore(Bundle savedState) {
        Bundle saved = savedState.getBundle("page_state");
        if (saved != null) {
            this.state.putAll(saved);
        }
    }
}
