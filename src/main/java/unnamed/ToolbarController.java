package unnamed;

import android.support.v7.widget.Toolbar;

/**
 * What a screen shows in its toolbar: it fills the toolbar of the screen's layout once the screen
 * is created.
 */
public interface ToolbarController {
    void bind(Toolbar toolbar);
}
