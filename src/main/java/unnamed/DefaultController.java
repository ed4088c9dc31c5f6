package unnamed;

import android.support.v7.widget.Toolbar;

/**
 * The toolbar of a screen of the app's own: the app's name.
 */
public final class DefaultController implements Controller {
    @Override
    public final void bind(Toolbar toolbar) {
        toolbar.setTitle(deezer.android.app.R.string.app_name);
    }
}
