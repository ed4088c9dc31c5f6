package unnamed;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

/**
 * The layout resource returned also serves as the adapter view type, so items sharing a layout
 * share ViewHolders.
 */
public interface Item<Binding extends ViewDataBinding, B extends Item<Binding, B>> {

    /**
     * Returns the layout resource for this item.
     *
     * @return layout and view type
     */
    @LayoutRes
    int getLayoutRes();

    /**
     * Binds this item to the given binding. No need to call {@link ViewDataBinding#executePendingBindings()}.
     *
     * @param binding value to bind against
     */
    void bind(@NonNull Binding binding);

    /**
     * Checks whether the given item contains the same content.
     * Don't compare identifiers.
     *
     * @param other to compare to
     * @see android.support.v7.util.DiffUtil.Callback#areContentsTheSame(int, int)
     */
    boolean isContentEqual(@NonNull B other);

    /**
     * An identifier, which is unique among all other items with the same {@code viewType}.
     * Unique meaning, that no other item of the same type must have the same identifier string.
     * The identifier doesn't need to intersect between different {@code viewType}s.
     *
     * @see android.support.v7.util.DiffUtil.Callback#areItemsTheSame(int, int)
     */
    @NonNull
    String getIdentifier();
}
