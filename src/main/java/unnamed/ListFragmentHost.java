package unnamed;

import android.support.v4.app.Fragment;

/**
 * A page that shows a list in the content fragment that it creates: the fragment is handed to the
 * page once its view exists, to be given the list's adapter.
 */
public abstract class ListFragmentHost extends FragmentHost {
    protected abstract ContentFragment createContentFragment();

    protected abstract void onContentFragmentAttached(Fragment fragment);

    public abstract Fragment getContentFragment();

    @Override
    protected final HostedFragment createFragment() {
        return createContentFragment();
    }

    @Override
    protected final void attachFragment(Fragment fragment) {
        onContentFragmentAttached(fragment);
    }

    @Override
    protected void onCreateFinished() {
    }

    @Override
    public String getPagePath() {
        return "/" + getClass().getSimpleName();
    }
}
