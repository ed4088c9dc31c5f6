/*
 * Shows a list of item groups in a RecyclerView as one flat list of bound items, and supplies grid
 * span sizes and decoration info from each group's style. Lists handed to submitGroups go into a
 * subject. While the adapter is attached, a pipeline wraps each list in ItemGroups on a single
 * background thread, diffs it against the previous one, and on the main thread swaps currentGroups
 * and dispatches the diff. Rebinds a binding asks for are routed through notifyItemChanged with a
 * marker payload. Every position lookup reads currentGroups, so it must match what the last
 * dispatched diff announced.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.support.v7.util.DiffUtil;
import android.databinding.OnRebindCallback;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableScanSeed;
import io.reactivex.internal.operators.observable.ObservableSkip;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

public final class GroupedAdapter extends RecyclerView.Adapter<BindingViewHolder>
        implements SpanCalculator {

    /**
     * Payload marking a rebind requested by a binding's rebind callback,
     * as opposed to a real content change.
     */
    private static final Object                changePayload = new Object();
    /**
     * One worker thread, so wrapping and diffing run one list at a time in submission order, and
     * each diff starts from the result before it.
     */
    @NonNull
    private final        Scheduler             scheduler     = Schedulers.from(
            Executors.newSingleThreadExecutor()
    );
    /**
     * Keeps the latest list, so a pipeline started on attach still receives a list submitted
     * before attaching.
     */
    @NonNull
    private final BehaviorSubject<List<? extends ItemGroup2>> groupsSubject = BehaviorSubject.create();
    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts empty and is replaced only in the main-thread consumer of the diff pipeline.
     */
    @NonNull
    ItemGroups                        currentGroups;

    /**
     * Returned by computeSpanCount whatever the context, width or column unit.
     */
    private final int fixedSize = 420;
    /**
     * Set on attach and cleared on detach; viewCallback treats null as meaning not attached.
     */
    private       RecyclerView        recyclerView;
    /**
     * Returning false cancels the binding's own rebind and asks RecyclerView for a change with the
     * marker payload instead, so the rebind happens inside onBindViewHolder. Returning true lets
     * the binding rebind at once, which is needed while layout is being computed, because
     * notifying then is not allowed and onBindViewHolder's own executePendingBindings lands here
     * during layout.
     */
    private final OnRebindCallback viewCallback = new OnRebindCallback() {
        public final boolean onPreBind(final ViewDataBinding binding) {
            if (recyclerView == null || recyclerView.isComputingLayout()) {
                return true;
            }
            final int pos = recyclerView.getChildAdapterPosition(binding.getRoot());
            if (pos != RecyclerView.NO_POSITION) {
                notifyItemChanged(pos, changePayload);
                return false;
            }
            // else rebind at next layout
            return true;
        }
    };

    public GroupedAdapter() {
        currentGroups = ItemGroups.empty();
    }

    private final SpanListenerList observers = new SpanListenerList();

    /**
     * E.g. spanCount 420, a style marginEnd of 2 and padding 1 give colWidth 210 and a span size
     * of 210.
     */
    @Override
    public final int getSpanSize(int spanCount, int pos) {
        final ItemStyle   groupStyle = currentGroups.getStyle(pos);
        final int colWidth = spanCount / groupStyle.marginEnd;
        return groupStyle.padding * colWidth;
    }

    @Override
    public final int computeSpanCount(Context c, int containerWidth, int colUnit) {
        return fixedSize;
    }

    @Override
    public final void addListener(SpanListener listener) {
        observers.registerObserver(listener);
    }

    /**
     * Copies style fields onto the span info one to one: selectable to applyPadding, visible to
     * skipOffsets, marginStart to edgeFlags and background to divider.
     */
    @Override
    public final void fillSpanInfo(GridItemInfo spanInfo, int pos) {
        ItemStyle groupStyle = currentGroups.getStyle(pos);
        spanInfo.applyPadding = groupStyle.selectable;
        spanInfo.skipOffsets = groupStyle.visible;
        spanInfo.edgeFlags = groupStyle.marginStart;
        spanInfo.divider = groupStyle.background;
    }

    @Override
    public final void removeListener(SpanListener listener) {
        observers.unregisterObserver(listener);
    }

    /**
     * Tells registered span listeners that the calculator is attached.
     */
    @Override
    public final void onAttached() {
        observers.notifyChanged();
    }

    /**
     * A new span count can change every item's span size, so everything is rebound.
     */
    @Override
    public final void onSpanCountChanged() {
        notifyDataSetChanged();
    }

    /**
     * Has no visible effect until the adapter is attached; only the latest list waiting in the
     * subject is picked up at that point.
     */
    public final void submitGroups(@NonNull List<? extends ItemGroup2> groups) {
        groupsSubject.onNext(groups);
    }

    @Override
    public final int getItemCount() {
        return currentGroups.itemCount;
    }

    /**
     * The layout resource doubles as the view type, which onCreateViewHolder passes on to
     * BindingInflater.
     */
    @Override
    public final int getItemViewType(int position) {
        Item item = currentGroups.getItem(position);
        return item.getLayoutRes();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);

        // The groups shown are attached before the pipeline starts, and onDetachedFromRecyclerView
        // detaches them again.
        currentGroups.attach();

        // A live subscription means a pipeline is already running; after detach, clear() leaves
        // the container empty, so the next attach builds a new one.
        if (disposables.size() > 0 && !disposables.isDisposed()) {
            // already running
            return;
        }

        // Wrapping in ItemGroups computes group offsets and counts on the background thread rather
        // than the main thread.
        Observable groupsStream = groupsSubject
                .observeOn(scheduler)
                .map(new Function<List<? extends ItemGroup2>, ItemGroups>() {
                    @Override
                    public final ItemGroups apply(List<? extends ItemGroup2> groups) {
                        return new ItemGroups(groups);
                    }
                });
        // The seed diffs from empty to the groups shown when the pipeline starts; it gives the
        // scan its first previous snapshot.
        Callable<DiffResultHolder> seedSupplier = new Callable<DiffResultHolder>() {
            @Override
            public final DiffResultHolder call() {
                return new DiffResultHolder(
                        DiffUtil.calculateDiff(new GroupDiffCallback(ItemGroups.empty(), currentGroups)),
                        currentGroups
                );
            }
        };
        // Each new snapshot is diffed against the previous accumulated one with move detection on,
        // and carries its groups along for the next step.
        BiFunction<DiffResultHolder, ItemGroups, DiffResultHolder> accumulator =
                new BiFunction<DiffResultHolder, ItemGroups, DiffResultHolder>() {
                    @Override
                    public final DiffResultHolder apply(DiffResultHolder old, ItemGroups newGroup) {
                        return new DiffResultHolder(
                                DiffUtil.calculateDiff(new GroupDiffCallback(old.groups, newGroup), true),
                                newGroup
                        );
                    }
                };
        ObjectHelper.requireNonNull(seedSupplier, "seedSupplier is null");
        ObjectHelper.requireNonNull(accumulator, "accumulator is null");
        Observable scanned = RxJavaPlugins.onAssembly(new ObservableScanSeed(groupsStream, seedSupplier, accumulator));
        // the seed value is skipped, only diffs of new groups are dispatched
        Observable diffs;
        if (1L <= 0L) {
            diffs = RxJavaPlugins.onAssembly(scanned);
        } else {
            // Drops the seed, so only diffs for lists that arrive through the subject are
            // dispatched.
            diffs = RxJavaPlugins.onAssembly(new ObservableSkip(scanned, 1L));
        }

        disposables.add(
                diffs
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<DiffResultHolder>() {
                            @Override
                            public final void accept(DiffResultHolder newData) {
                                // The old groups are detached and the new ones attached before
                                // dispatching, so the counts and items the adapter reports already
                                // match the diff.
                                if (currentGroups != newData.groups) {
                                    // only update if new value available
                                    currentGroups.detach();
                                    currentGroups = newData.groups;
                                    currentGroups.attach();
                                }
                                newData.diffResult.dispatchUpdatesTo(GroupedAdapter.this);
                            }
                        }));
    }

    @Override
    public final void onBindViewHolder(BindingViewHolder holder, int position) {
        // RecyclerView calls the payload variant, so this one is never expected to run.
        throw new UnsupportedOperationException("Unsupported: onBindViewHolder(holder, position, payloads) should be called instead");
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onBindViewHolder(BindingViewHolder binder, final int pos, List payloads) {
        // E.g. payloads holding only the marker skip bind() and just run the pending bindings,
        // while any other payload means real new content and rebinds the item.
        if (!payloads.isEmpty()) {
            boolean shouldUpdate = false;
            // check whether at least one item content is changed
            for (Object o : payloads) {
                if (o != changePayload) {
                    shouldUpdate = true;
                    break;
                }
            }
            if (shouldUpdate) {
                currentGroups.getItem(pos).bind(binder.binding);
                // only bind on real content change and not only partial payload changes
            }
        } else {
            // no payloads - just bind
            currentGroups.getItem(pos).bind(binder.binding);
        }
        // Runs on every path so that a deferred rebind from viewCallback takes effect during this
        // bind.
        binder.binding.executePendingBindings();
    }

    @Override
    public final BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the layout resource from getItemViewType.
        final ViewDataBinding binding = BindingInflater.inflate(
                LayoutInflater.from(parent.getContext()),
                viewType,
                parent
        );
        // The binding asks the adapter before each rebind, through the callback.
        binding.addOnRebindCallback(viewCallback);
        return new BindingViewHolder(binding);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // Stops the pipeline before detaching the groups, so no later diff can swap in new groups.
        disposables.clear();
        currentGroups.detach();

        this.recyclerView = null;
    }

    @Override
    public final void onViewRecycled(BindingViewHolder holder) {
        super.onViewRecycled(holder);
        // Lets the span listeners react to the recycled holder.
        observers.notifyViewRecycled(holder);
        holder.getAdapterPosition();
    }
}
