package unnamed;

import android.os.Bundle;

import deezer.android.app.R;

/**
 * A screen that edits the logged-in user's content in the page that it hosts.
 */
public abstract class EditingActivity extends FragmentHostActivity {
    /** The editing page, once made. */
    protected FragmentHost fragmentHost;

    /** The session of the user who edits. */
    protected final Session getSession() {
        return AnalyticsProvider.getSession();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!this.redirected) {
            setContentView(R.layout.activity_content_view);
            initContent();
        }
    }
}
