/*
 * Backs the notifications list: it maps a grouped item list plus an optional loading footer to
 * rows, chooses a row type per position, and creates and binds the matching holders. The page
 * pushes data through submitList and setLoading, and it also edits items and the two counters
 * directly when a card is dismissed. Binding a standard row near the end of the list asks the
 * load-more listener for the next page. The footer row is added or removed through
 * updateLoadingItem, and whether it is shown then gates further requests. Empty, error and loading
 * rows have their own holders, created and bound here.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garlemex.android.ui.recyclerview.widget.items.NotificationsCenterBasicItemView;
import com.garlemex.android.ui.recyclerview.widget.items.NotificationsCenterPinnedView;

import deezer.android.app.R;

import java.util.List;

import io.reactivex.Observable;

public final class NotificationsAdapter
    extends BaseListAdapter {
    
    /**
     * Whether the footer row is part of the list. It starts true, so the footer is counted until
     * the first submitList clears it. After that it is set again only by a near-end bind that
     * triggers a load.
     */
    private boolean hasMoreItems;
    @NonNull private final ErrorListener errorListener;
    private final LoadMoreListener loadMoreListener;
    @NonNull private final BasicItemListener basicItemListener;
    @NonNull private final PinnedItemListener pinnedItemListener;
    
    /**
     * Rows in display order: possibly a pinned card first, then date headers, each followed by its
     * cards. The page's dismiss handler removes rows from it directly.
     */
    ItemList<NotificationListItem> items;

    /**
     * Posts row notifications to the main looper so they run after the current call has returned.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Total number of notifications and how many are loaded. bindViewHolder compares them to
     * decide whether another page exists, and the page decrements both together when a card is
     * dismissed.
     */
    int totalCount = 0;
    int loadedCount = 0;
    private boolean isLoading = false;

    public NotificationsAdapter(
                @NonNull ErrorListener errorListener, 
                @NonNull LoadMoreListener loadMoreListener,
                @NonNull BasicItemListener basicItemListener, 
                @NonNull PinnedItemListener pinnedItemListener) {
        super(4);
        
        this.hasMoreItems = true;
        this.errorListener = errorListener;
        this.loadMoreListener = loadMoreListener;
        this.basicItemListener = basicItemListener;
        this.pinnedItemListener = pinnedItemListener;
    }
    
    /**
     * Inflates card rows: the pinned layout for header rows, the separator layout for date
     * headers, and the basic card layout for every other type, wiring each holder to its listener.
     */
    @NonNull
    private BaseViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder vh = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case R.id.view_type_header:
                NotificationsCenterPinnedView pinnedView = (NotificationsCenterPinnedView) layoutInflater.inflate(R.layout.generic_item_pinned_notifications_center, parent, false);
                vh = new PinnedItemViewHolder(pinnedView, this.pinnedItemListener);
                break;
            case R.id.view_type_date_header:
                View dateSeparatorView = layoutInflater.inflate(R.layout.notifications_center_date_separator_card, parent, false);
                vh = new DateSeparatorViewHolder(dateSeparatorView);
                break;
            default: {
                NotificationsCenterBasicItemView basicItemView = (NotificationsCenterBasicItemView) layoutInflater.inflate(R.layout.generic_item_basic_notifications_center, parent, false);
                vh = new BasicItemViewHolder(basicItemView, this.basicItemListener);
            }
        }
        return vh;
    }

    /**
     * Fills a card holder according to its row type and casts the item to the class that type
     * implies, so a header or standard row must hold a NotificationCard.
     */
    private static void bindItem(BaseViewHolder holder, NotificationListItem item) {
        switch(holder.getItemViewType()) {
            case R.id.view_type_header:
                PinnedItemViewHolder pinnedViewHolder = (PinnedItemViewHolder)holder;
                NotificationCard pinnedItem = (NotificationCard)item;
                
                pinnedViewHolder.item = pinnedItem;
                pinnedViewHolder.view.setContent(pinnedItem);
                pinnedViewHolder.view.getRightButton().setOnClickListener(pinnedViewHolder);
                pinnedViewHolder.view.getLeftButton().setOnClickListener(pinnedViewHolder);
                break;
            case R.id.view_type_date_header:
                // A date row with no label is left as it is.
                if (item.getDateLabel() != null) {
                    DateSeparatorViewHolder dateSeparatorViewHolder = (DateSeparatorViewHolder)holder;
                    String day = item.getDateLabel();
                    dateSeparatorViewHolder.dateView.setText(day);
                }
                break;
            default: 
                // Every bound basic card is reported as displayed before its view gets content and
                // its row and avatar become clickable.
                if (item instanceof NotificationCard) {
                    ProgressNotifier.markDisplayed(((NotificationCard)item).id);
                }
                BasicItemViewHolder basicViewHolder = (BasicItemViewHolder)holder;
                basicViewHolder.item = (NotificationCard) item;
                basicViewHolder.view.setContent(basicViewHolder.item);
                basicViewHolder.view.setOnClickListener(basicViewHolder);
                basicViewHolder.view.findViewById(R.id.list_item_user_pic).setOnClickListener(basicViewHolder);
        }
    }

    /**
     * Toggles the footer row and notifies the list, but only on a real change, and only when the
     * base state is 1. In any other state the flag changes without a row notification.
     */
    @UiThread
    private void updateLoadingItem(final boolean hasMoreItems) {
        if (this.hasMoreItems == hasMoreItems) {
            return;
        }
        this.hasMoreItems = hasMoreItems;
        if (super.state != 1) {
            return;
        }
        
        if (this.hasMoreItems) {
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    NotificationsAdapter.this.notifyItemInserted(getItemCount() - 1);
                }
            });

        } else {
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    NotificationsAdapter.this.notifyItemRemoved(getItemCount());
                }
            });
        }
    }

    private NotificationListItem getItem(int index) {
        return this.items.get(index);
    }

    /**
     * Counts list rows plus the footer; for example, 12 items with more to load give 13.
     */
    public final int getDataItemCount() {
        int count = 0;
        count += CollectionUtils.size(this.items);
        // one extra row for the "loading more" footer
        if (this.hasMoreItems) {
            count += 1;
        }
        return count;
    }

    /**
     * Picks the row type: a date header at any position, a pinned header only at position 0, the
     * footer just past the items when hasMoreItems is set, and standard for everything else. With
     * 10 items and a footer, position 10 is the footer, and position 3 is standard unless it is a
     * date header.
     */
    public final int getDataItemViewType(int position) {
        if (position <= CollectionUtils.size(this.items) - 1){
            if(this.getItem(position).getViewType() == R.id.view_type_date_header)
                return R.id.view_type_date_header;
            if (position == 0 && this.getItem(position).getViewType() == R.id.view_type_header)
                return R.id.view_type_header;
        }
        if (this.hasMoreItems && position == CollectionUtils.size(this.items) + 0) {
            return R.id.view_type_loading_more;
        }
        return R.id.view_type_standard;
    }

    /**
     * Replaces the list when new data arrives. The counters are stored first, so they update even
     * when the same list instance is resubmitted; in that case the method returns without
     * redrawing.
     */
    @UiThread
    public final void submitList(@NonNull ItemList<NotificationListItem> newItems, int current, int total) {
        
        totalCount = total;
        loadedCount = current;

        if (newItems == this.items) return;
        this.items = newItems;
        
        // Drops the footer and clears the spinner flag, so a near-end bind may request the
        // following page again.
        updateLoadingItem(false);
        isLoading = false;
        // An empty list selects state 16 and any other list selects 1. When setState reports
        // false, the rows are redrawn here.
        if (!setState(IoUtils2.isEmpty(this.items) ? 16 : 1)) {
            this.notifyDataSetChanged();
        }

    }

    /**
     * Binds one row according to its type, then always hands it to the base class.
     */
    @Override
    public final void bindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        
        int lastPosition;
        switch (holder.getItemViewType()) {
            case R.id.view_type_date_header:
                bindItem(holder, this.getItem(position));
                break;
            case R.id.view_type_empty:
                int color = ContextCompat.getColor(holder.itemView.getContext(), R.color.appnotification_empty_color);
                EmptyViewHolder emptyVH = (EmptyViewHolder)holder;
                emptyVH.textView.setTextColor(color);
                emptyVH.bind(R.drawable.ic_notifications_center_56, StringResources.get("notifications.placeholder"));
                break;
            case R.id.view_type_error:
                ErrorViewHolder errorVH = (ErrorViewHolder)holder;
                
                errorVH.bind(super.errorCode, "");
                break;
            case  R.id.view_type_header:
                // A header row is filled only at the top position.
                if (position == 0) {
                    bindItem(holder, this.getItem(position));
                }
                break;
            case R.id.view_type_loading_more:
                LoadingMoreViewHolder loadingMoreVH = (LoadingMoreViewHolder) holder;
                loadingMoreVH.bind(isLoading);
                break;
            case R.id.view_type_standard:
                lastPosition = position + 0;
                bindItem(holder, this.getItem(lastPosition));
                // Triggers paging once one of the last four rows is bound: with 20 items,
                // positions 16 to 19. It also needs unloaded notifications, no load in progress
                // and no footer yet; showing the footer is what stops repeated requests.
                if (lastPosition > this.items.size() - 5) {
                    boolean hasMoreToLoad = this.loadedCount < this.totalCount;
                    if (hasMoreToLoad && !isLoading && !hasMoreItems) {
                        
                        updateLoadingItem(true);
                        this.loadMoreListener.loadMore();
                    }
                }
                break;
            default:
                break;
        }
        super.bindViewHolder(holder, position, payloads);
    }

    /**
     * Sets the footer's spinner flag and redraws everything on a later main-loop turn. The call is
     * ignored while no footer is shown.
     */
    @UiThread
    public final void setLoading(final boolean isLoading) {
        
        if (!hasMoreItems)
            return;

        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                NotificationsAdapter.this.isLoading = isLoading;
                NotificationsAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Forwards the platform bind call, with its payloads, to bindViewHolder.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        this.bindViewHolder((BaseViewHolder)viewHolder, position, (List<Object>)payloads);
    }
    
    /**
     * Creates holders for status rows through ViewInflater, card rows through
     * createCardViewHolder, and the footer with the load-more listener. Any other type throws.
     */
    @Override
    @CallSuper
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case R.id.view_type_empty:
                vh = new EmptyViewHolder(
                        ViewInflater.inflate(
                                inflater,
                                Observable.just(0),
                                R.layout.item_empty_list_spinner
                        ));
                break;
            case R.id.view_type_error:
                vh = new ErrorViewHolder(
                        ViewInflater.inflate(
                                inflater, 
                                Observable.just(0), 
                                R.layout.item_error_mat_composable),
                        errorListener);
                break;
            case R.id.view_type_loading:
                vh = new LoadingViewHolder(
                        ViewInflater.inflate(
                                inflater, 
                                Observable.just(0), 
                                R.layout.item_loading_content_page_composable));
                break;
            case R.id.view_type_date_header:
            case R.id.view_type_header:
            case R.id.view_type_standard:
                vh = createCardViewHolder(parent, viewType);
                break;
            case R.id.view_type_loading_more:
                vh = LoadingMoreViewHolder.inflate(inflater, parent, this.loadMoreListener);
                break;
            default:
                throw new RuntimeException("unhandled type");
        }
        return vh;
    }
}
