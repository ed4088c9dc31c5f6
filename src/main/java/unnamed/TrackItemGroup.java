package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

/** The bricks of a list of tracks, one a track. */
public final class TrackItemGroup implements ItemGroup2 {
    private final List<TrackItemModel> items;

    public TrackItemGroup(List<TrackItemModel> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public final Item getItem(int childPosition) {
        return this.items.get(childPosition);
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
