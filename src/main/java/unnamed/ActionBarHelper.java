package unnamed;

import android.support.v7.widget.Toolbar;

/**
 * Fills a list page's toolbar with its header's title and subtitle.
 */
public final class ActionBarHelper implements ToolbarController {
    private final CharSequence title;
    private final CharSequence subtitle;

    public ActionBarHelper(CharSequence title, CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final void bind(Toolbar toolbar) {
        toolbar.setTitle(this.title);
        toolbar.setSubtitle(this.subtitle);
    }
}
