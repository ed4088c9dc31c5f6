package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/** The fragment of a FragmentHost: hands its view and its start, resume and stop to the host. */
public abstract class HostedFragment extends Fragment {
    FragmentHost host;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.host.attachFragment(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.host.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.host.onResume();
    }

    @Override
    public void onStop() {
        this.host.onStop();
        super.onStop();
    }
}
