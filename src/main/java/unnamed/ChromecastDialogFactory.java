package unnamed;

import android.support.v7.app.MediaRouteChooserDialogFragment;
import android.support.v7.app.MediaRouteDialogFactory;

import deezer.android.app.DZMidlet;
import deezer.android.app.R;

/**
 * Makes the player's cast device chooser, under the player's title.
 */
public final class ChromecastDialogFactory extends MediaRouteDialogFactory {
    @Override
    public final MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
        MediaRouteChooserDialogFragment chooser = super.onCreateChooserDialogFragment();
        chooser.setTitle(DZMidlet.instance.getString(R.string.cast_chooser_title));
        return chooser;
    }
}
