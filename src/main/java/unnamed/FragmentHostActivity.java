package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.garlemex.android.ui.activity.LauncherActivity;

import deezer.android.app.R;

/**
 * A screen of the logged-in user that shows the page it hosts: opened with nobody logged in, it
 * redirects to the app's start (which leads to the login) and closes.
 */
public abstract class FragmentHostActivity extends BaseActivity {
    /** Set when the screen redirected to the app's start: it sets up nothing. */
    protected boolean redirected;

    private boolean restored;

    @Nullable
    protected abstract FragmentHost createFragmentHost(boolean restored);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.restored = savedInstanceState != null;
        if (LicenceManager.getUserId() == null) {
            this.redirected = true;
            startActivity(new Intent(this, LauncherActivity.class).setAction(Intent.ACTION_MAIN));
            finish();
        }
    }

    /** What the hosted page shows in the toolbar; null for nothing. */
    @Nullable
    protected ToolbarConfig getToolbarConfig() {
        return null;
    }

    @Nullable
    @Override
    protected ToolbarController getToolbarController() {
        return getToolbarConfig();
    }

    /** Called with each fragment of the screen once it is attached. */
    public void onFragmentAttached(Fragment fragment) {
        // A screen that hands its fragments nothing keeps this.
    }

    @Override
    public void onContentFragmentAttached(Fragment fragment) {
        onFragmentAttached(fragment);
    }

    /** Opens the links that the hosted page leads to. */
    public final Navigator getNavigationHelper() {
        return getAppComponent().getNavigator();
    }

    /** A screen that set no layout of its own when created shows its page in the content view. */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        if (!this.redirected && findViewById(R.id.content_frame) == null) {
            setContentView(R.layout.activity_content_view);
            initContent();
        }
        super.onPostCreate(savedInstanceState);
    }

    /** Shows the hosted page in the layout's content frame; with none the screen closes. */
    protected final void initContent() {
        FragmentHost host = createFragmentHost(this.restored);
        if (host == null) {
            finish();
            return;
        }
        removeRestoredContent(this);
        host.show(this, R.id.content_frame);
    }
}
