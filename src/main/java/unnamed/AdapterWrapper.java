package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * A list's adapter as a content fragment is handed it.
 */
public final class AdapterWrapper {
    public final RecyclerView.Adapter adapter;

    public AdapterWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }
}
