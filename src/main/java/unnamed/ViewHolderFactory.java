package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/** Makes a list's rows of one kind and binds an item to each. */
public interface ViewHolderFactory {
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    void bind(RecyclerView.ViewHolder holder, Object item);
}
