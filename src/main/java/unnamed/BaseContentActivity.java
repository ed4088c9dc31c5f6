package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import deezer.android.app.R;

/**
 * A screen that shows the page made from its intent ({@link #createFragment(boolean)}) with what
 * the page gives its toolbar; when the intent names no content the creation is aborted and the
 * screen closes.
 */
public abstract class BaseContentActivity extends BaseActivity {
    /** Set when the intent gave no page: the screen closes and sets up nothing. */
    protected boolean creationAborted;

    private FragmentHost page;

    /** Where the screen leads to. */
    @NonNull
    public abstract NavigationAction getNavigationAction();

    /** The kind of content that the screen shows: 1 for the app's content, 0 for a page of its own. */
    public int getContentType() {
        return 1;
    }

    /** What the page gives the toolbar; null for nothing. */
    @Nullable
    protected FragmentConfig getFragmentConfig() {
        return null;
    }

    protected boolean isToolbarEnabled() {
        return true;
    }

    @Nullable
    @Override
    protected final ToolbarController getToolbarController() {
        return isToolbarEnabled() ? getFragmentConfig() : null;
    }

    /** Opens the links of the page. */
    protected final Navigator getPageContext() {
        return getNavigationContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.page = createFragment(savedInstanceState != null);
        if (this.page == null) {
            this.creationAborted = true;
            finish();
        }
    }

    /** Shows the page in the layout's content frame. */
    protected final void displayContent() {
        this.page.show(this, R.id.content_frame);
    }
}
