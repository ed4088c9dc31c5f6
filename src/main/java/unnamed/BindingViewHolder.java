/*
 * Wraps a generated data binding as a RecyclerView view holder, using the binding's root view as
 * the item view.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

public final class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    @NonNull
    final T binding;

    public BindingViewHolder(@NonNull T binding) {
        // The root view must go to the superclass, because a view holder cannot exist without its
        // item view.
        super(binding.getRoot());
        this.binding = binding;
    }
}
