package unnamed;

import android.support.annotation.Nullable;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists items in the rows that its view holder factory makes, or its empty state when it has none;
 * the rows of the items selected are drawn selected.
 */
public class ItemListAdapter<T, F extends ViewHolderFactory> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SelectionAdapter<T> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 1;

    private final ViewHolderFactory factory;
    private final EmptyState emptyState;
    private final KeyProvider<String, T> keyProvider;
    private final List<T> items;
    private final Set<String> selectedKeys = new HashSet<>();

    public ItemListAdapter(ViewHolderFactory factory, EmptyState emptyState, ActionSelectedListener actionListener, KeyProvider<String, T> keyProvider) {
        this.factory = factory;
        this.emptyState = emptyState;
        this.keyProvider = keyProvider;
        this.items = new ArrayList<>();
    }

    /**
     * Lists the media items of the list given, which it shares (what is added to it shows once the
     * adapter is told): a row each, with the item's id, whose tap the action listener hears; with
     * no items it shows nothing.
     */
    public ItemListAdapter(final ItemActionListener actionListener, List<T> items, final Context context, ItemPlayListener playListener) {
        this.factory = new ViewHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return new BaseViewHolder(new TextView(context));
            }

            @Override
            public void bind(RecyclerView.ViewHolder holder, Object item) {
                final MediaItem media = (MediaItem) item;
                ((TextView) holder.itemView).setText(media.getId());
                holder.itemView.setOnClickListener(view -> actionListener.onItemClick(media));
            }
        };
        this.emptyState = null;
        this.keyProvider = item -> ((MediaItem) item).getId();
        this.items = items;
    }

    public final void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public final void select(T item, @Nullable Object payload) {
        this.selectedKeys.add(this.keyProvider.getKey(item));
        int position = this.items.indexOf(item);
        if (position >= 0) {
            notifyItemChanged(position, payload);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.isEmpty() && this.emptyState != null ? 1 : this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return this.items.isEmpty() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            TextView empty = new TextView(parent.getContext());
            empty.setText(StringResources.get(this.emptyState.textKey));
            empty.setCompoundDrawablesWithIntrinsicBounds(this.emptyState.iconId, 0, 0, 0);
            return new BaseViewHolder(empty);
        }
        return this.factory.createViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!this.items.isEmpty()) {
            T item = this.items.get(position);
            this.factory.bind(holder, item);
            holder.itemView.setSelected(this.selectedKeys.contains(this.keyProvider.getKey(item)));
        }
    }
}
