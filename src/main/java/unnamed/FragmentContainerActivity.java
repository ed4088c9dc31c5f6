package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.List;

/**
 * A screen that shows its pages, one at a time, in a container of its own layout: it sets up its
 * views once its layout is set, hands each page that attaches itself to it and tells the
 * listeners of its lifecycle when it comes to the front.
 */
public abstract class FragmentContainerActivity extends FragmentActivity {
    /** Sets up the views of the screen's layout. */
    public abstract void setupViews();

    /** The kind of content that the screen shows: 1 for the app's content, 0 for a screen of its own. */
    public abstract int getContentType();

    /** Whether the player's bar shows over the screen's pages. */
    public abstract boolean hasOverlay();

    /** What hears the screen come to the front; null for nothing. */
    @Nullable
    public abstract List<ActivityCallbacks.Listener> getListeners();

    /** Called when the screen's switch is turned on or off. */
    protected abstract void onToggleChanged(boolean on);

    /** Called with each page of the screen once it is attached. */
    public abstract void onFragmentAttached(Fragment fragment);

    @Override
    public final void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        onFragmentAttached(fragment);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        setupViews();
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<ActivityCallbacks.Listener> listeners = getListeners();
        if (listeners != null) {
            for (ActivityCallbacks.Listener listener : listeners) {
                listener.onActivityResumed(this);
            }
        }
    }
}
