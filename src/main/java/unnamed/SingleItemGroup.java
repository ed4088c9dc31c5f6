package unnamed;

import android.support.annotation.NonNull;

/**
 * Optimized {@link ItemGroup2} for only one {@link Item}.
 */
public final class SingleItemGroup<T extends Item> implements ItemGroup2 {

    @NonNull
    private final T item;

    /**
     * Creates a new {@code SingleItemGroup}
     */
    private SingleItemGroup(@NonNull T item) {
        this.item = item;
    }

    /**
     * Creates a new {@code SingleItemGroup} for the given {@code item}
     */
    public static <T extends Item> SingleItemGroup<T> of(@NonNull T item) {
        return new SingleItemGroup<>(item);
    }

    /**
     * @return 1
     */
    @Override
    public final int getItemCount() {
        return 1;
    }

    /**
     * @param childPosition the only accepted value is 0
     * @throws IllegalArgumentException if {@code childPosition != 0}
     */
    @NonNull
    @Override
    public final Item getItem(int childPosition) {
        if (childPosition != 0) {
            throw new IllegalArgumentException("Position " + childPosition + " out of bound, size = 1");
        }
        return item;
    }

    @NonNull
    @Override
    public final ItemStyle getStyle() {
        return ItemStyle.DEFAULT;
    }

    /**
     * no op
     */
    @Override
    public final void onAttach() {
    }

    /**
     * no op
     */
    @Override
    public final void onDetach() {
    }
}
