package unnamed;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * A page's items in a grid: a channel (an item of raw data) across the grid, any other item as a
 * card in a column; a card tapped opens its item's page.
 */
public final class ComposableAdapter extends BaseGridAdapter {
    private static final int TYPE_CARD = 0;
    private static final int TYPE_CHANNEL = 1;

    private final CardBinder cardBinder;
    private final PageOpener pageOpener;
    private final List<DynamicPageItem> items = new ArrayList<>();

    public ComposableAdapter(ActionSelectedListener actionListener, PageLoader pageLoader, CardItemView.Listener cardListener,
            ChannelItemView.Listener channelListener, CardBinder cardBinder, CoverRequestFactory coverRequestFactory,
            Observable<Integer> firstVisiblePosition, PageTracker pageTracker, PageOpener pageOpener, Resources resources) {
        this.cardBinder = cardBinder;
        this.pageOpener = pageOpener;
    }

    /** Shows the items in place of those shown. */
    public final void setItems(List<DynamicPageItem> items, boolean animated, boolean append) {
        if (!append) {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    protected final int getSpanCount(int width, int minWidth) {
        return Math.max(1, width / Math.max(1, minWidth));
    }

    @Override
    public final int getSpanSize(int spanCount, int position) {
        return getItemViewType(position) == TYPE_CHANNEL ? spanCount : 1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position).type == DynamicPageItem.Type.RAW ? TYPE_CHANNEL : TYPE_CARD;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_CHANNEL ? new ChannelItemView(parent.getContext()) : new CardItemView(parent.getContext());
        return new BaseViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DynamicPageItem item = this.items.get(position);
        if (holder.itemView instanceof ChannelItemView) {
            ((ChannelItemView) holder.itemView).setText(item.title);
            return;
        }
        this.cardBinder.bind((CardItemView) holder.itemView, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageOpener.openPage(new PageArgs(item.type.name(), item.id));
            }
        });
    }
}
