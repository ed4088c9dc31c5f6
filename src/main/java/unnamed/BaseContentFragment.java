package unnamed;

import android.support.v4.app.Fragment;

/**
 * The fragment that a content screen controller shows its content in.
 */
public abstract class BaseContentFragment extends Fragment {
}
