package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

import deezer.android.app.R;

/**
 * A screen that shows one content page with the controller of its toolbar: the page is made from
 * the screen's intent when the screen is created; when the intent names no content the creation
 * is aborted and the screen closes.
 */
public abstract class ContentActivity extends FragmentActivity implements Screen {
    /** Set when the intent gave no page: the screen closes and sets up nothing. */
    protected boolean creationAborted;

    private FragmentHost contentFragment;

    @Nullable
    protected abstract FragmentHost createContentFragment(boolean restored);

    /** What fills the toolbar of the page; null for nothing. */
    @Nullable
    protected Controller createController() {
        return null;
    }

    /** Fills the toolbar of a list page; null for nothing. */
    @Nullable
    protected ActionBarHelper getActionBarHelper() {
        return null;
    }

    /** The kind of content that the screen shows: 1 for the app's content, 0 for a screen of its own. */
    public int getContentType() {
        return 1;
    }

    /** Whether the screen opens with a fade; none does unless it says so. */
    protected boolean isAnimated() {
        return false;
    }

    /** Whether the screen shows its layout's toolbar. */
    protected boolean hasToolbar() {
        return true;
    }

    /** What the screen does when it resumes, beside showing its page. */
    public void onResumeExtra() {
    }

    /** What the screen does when it pauses. */
    public void onPauseExtra() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeExtra();
    }

    @Override
    protected void onPause() {
        onPauseExtra();
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isAnimated()) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        this.contentFragment = createContentFragment(savedInstanceState != null);
        if (this.contentFragment == null) {
            this.creationAborted = true;
            finish();
        }
    }

    /** Shows the page in the layout's content frame, and its controller (or action bar helper) in the layout's toolbar. */
    protected final void initContent() {
        BaseActivity.removeRestoredContent(this);
        this.contentFragment.show(this, R.id.content_frame);
        ToolbarController controller = createController();
        if (controller == null) {
            controller = getActionBarHelper();
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null && !hasToolbar()) {
            toolbar.setVisibility(android.view.View.GONE);
        } else if (controller != null && toolbar != null) {
            controller.bind(toolbar);
        }
    }
}
