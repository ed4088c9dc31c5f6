package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import deezer.android.app.R;

/**
 * Shows the labs screen.
 */
public final class LabsActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labs);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.labs_container, new LabsFragment()).commit();
        }
    }
}
