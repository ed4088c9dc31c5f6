package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import deezer.android.app.R;

/**
 * The fragment of a {@link ContentPageHost}: its header, actions, message and items.
 */
public final class ContentPageFragment extends ContentFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content_page, container, false);
    }
}
