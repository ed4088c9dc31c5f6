package unnamed;

import android.support.v7.widget.Toolbar;

/**
 * What a page shows in the screen's toolbar: its title.
 */
public final class ToolbarConfig implements ToolbarController {
    public final CharSequence title;

    public ToolbarConfig(CharSequence title) {
        this.title = title;
    }

    @Override
    public final void bind(Toolbar toolbar) {
        toolbar.setTitle(this.title);
    }
}
