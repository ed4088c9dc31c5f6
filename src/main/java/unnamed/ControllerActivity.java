package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import deezer.android.app.R;

/**
 * A screen that shows the page of its screen controller in its layout's content frame, with its
 * toolbar above; with no controller the screen closes.
 */
public abstract class ControllerActivity extends BaseActivity {
    private ScreenController screenController;

    @Nullable
    protected abstract ScreenController createScreenController(boolean restored);

    /** Called with each fragment of the screen once it is attached; the controller binds its own. */
    public void onFragmentAttached(Fragment fragment) {
        // A screen that hands its fragments nothing keeps this.
    }

    @Override
    public final void onContentFragmentAttached(Fragment fragment) {
        onFragmentAttached(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.screenController = createScreenController(savedInstanceState != null);
        if (this.screenController == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_content_view);
        removeRestoredContent(this);
        this.screenController.show(this, R.id.content_frame);
    }
}
