package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;

import deezer.android.app.R;

/**
 * A screen that shows one content page: the page is made from the screen's intent when the screen
 * is created; when the intent names no content the creation is cancelled and the screen closes.
 */
public abstract class ContentFragmentActivity extends BaseActivity {
    /** Set when the intent gave no page: the screen closes and sets up nothing. */
    protected boolean creationCancelled;

    private FragmentHost contentFragment;

    @Nullable
    protected abstract FragmentHost createContentFragment(boolean restored);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.contentFragment = createContentFragment(savedInstanceState != null);
        if (this.contentFragment == null) {
            this.creationCancelled = true;
            finish();
        }
    }

    /** Shows the page in the layout's content frame. */
    protected final void showContentFragment() {
        this.contentFragment.show(this, R.id.content_frame);
    }
}
