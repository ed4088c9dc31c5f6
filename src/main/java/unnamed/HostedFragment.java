package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/** The fragment of a FragmentHost: hands its view and its start, resume and stop to the host, when it has one. */
public abstract class HostedFragment extends Fragment {
    FragmentHost host;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.host != null) {
            this.host.attachFragment(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.host != null) {
            this.host.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.host != null) {
            this.host.onResume();
        }
    }

    @Override
    public void onStop() {
        if (this.host != null) {
            this.host.onStop();
        }
        super.onStop();
    }
}
