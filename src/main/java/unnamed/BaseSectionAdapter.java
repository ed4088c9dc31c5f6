package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.Space;

import java.util.ArrayList;
import java.util.List;

/** A list adapter whose rows come from sections, each view type made by its renderer. */
public abstract class BaseSectionAdapter extends BaseListAdapter implements ListenedSpanCalculator {
    private final SparseArray<ItemRenderer<?>> renderers = new SparseArray<>();
    private Section sections;
    private final List<Object> items = new ArrayList<>();
    private final List<Integer> viewTypes = new ArrayList<>();
    private final List<String> keys = new ArrayList<>();

    protected BaseSectionAdapter() {
        super(1);
    }

    public final void setMode(int mode) {
        setState(mode);
    }

    public final void registerRenderer(int viewType, ItemRenderer<?> renderer) {
        this.renderers.put(viewType, renderer);
    }

    public final void setSections(Section sections) {
        this.sections = sections;
        refreshItems();
    }

    /** Takes the sections' rows as they are now. */
    public final void refreshItems() {
        this.items.clear();
        this.viewTypes.clear();
        this.keys.clear();
        for (int i = 0; i < this.sections.getItemCount(); i++) {
            this.items.add(this.sections.getItem(i));
            this.viewTypes.add(this.sections.getViewType(i));
            this.keys.add(this.sections.getKey(i));
        }
    }

    @Override
    public int getDataItemCount() {
        return this.items.size();
    }

    @Override
    public int getDataItemViewType(int position) {
        return this.viewTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return this.state == 1 ? this.keys.get(position).hashCode() : getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRenderer<?> renderer = this.renderers.get(viewType);
        return renderer != null ? renderer.createViewHolder(parent) : new BaseViewHolder(new Space(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        ItemRenderer<?> renderer = this.renderers.get(holder.getItemViewType());
        if (renderer != null) {
            renderer.bind(holder, this.state == 1 ? this.items.get(position) : null);
        }
    }

    private final SpanListenerList spanListeners = new SpanListenerList();

    /** A list: one row across. */
    @Override
    public int computeSpanCount(Context context, int width, int minWidth) {
        return 1;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    @Override
    public void fillSpanInfo(GridItemInfo info, int position) {
        info.applyPadding = this.state == 1;
    }

    @Override
    public final SpanListenerList getSpanListeners() {
        return this.spanListeners;
    }
}
