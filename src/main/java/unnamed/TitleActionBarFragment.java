package unnamed;

import android.support.v7.widget.Toolbar;

/**
 * An action bar that shows a title.
 */
public final class TitleActionBarFragment extends ActionBarFragment {
    private final CharSequence title;

    public TitleActionBarFragment(CharSequence title) {
        this.title = title;
    }

    @Override
    public final void bind(Toolbar toolbar) {
        toolbar.setTitle(this.title);
    }
}
