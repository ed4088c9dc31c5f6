package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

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

    /** Shows the hosted page in the layout's content frame; with none the screen closes. */
    protected final void initContent() {
        FragmentHost host = createFragmentHost(this.restored);
        if (host == null) {
            finish();
            return;
        }
        host.show(this, R.id.content_frame);
    }
}
