/*
 * Hosts the notifications center: it creates the adapter and fragment, receives results from the
 * shared notifications loader and turns them into date-grouped rows. The loader is registered
 * between onStart and onStop. It calls back through showNotifications, showNotificationsOrRefresh,
 * showEmpty and clearLoadingFlag, which post their work to the activity. The page is also every
 * adapter listener, so card taps, pinned actions, errors, footer taps and near-end paging all come
 * back here, and loadingMore keeps at most one paging request outstanding.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.garlemex.core.data.model.appnotification.Action;
import com.garlemex.feature.home.TabBarActivity;
import com.garlemex.navigation.deeplink.DeepLinkException;

import deezer.android.app.DZMidlet;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NotificationsCenterPage 
    extends FragmentHost
    implements BasicItemListener, PinnedItemListener, ErrorListener, ScrollTopListener, SwipeRefreshLayout.OnRefreshListener, PageVisibilityListener, TabBarActivity.TabListener, LoadMoreListener {

    private static final String TAG = NotificationsCenterPage.class.getSimpleName();
    private NotificationsAdapter adapter;
    private NotificationsCenterFragment fragment;
    private NotificationsGroupingHelper groupingHelper;
    private NotificationsLoader notificationsLoader = AppConfig.getServices().notificationsLoader;
    private List<NotificationCard> notifications;
    /**
     * Set while a paging request is outstanding. It is cleared by showNotificationsOrRefresh,
     * clearLoadingFlag and resetAndReload.
     */
    private boolean loadingMore;

    public NotificationsCenterPage() {
        this.loadingMore = false;
    }

    /**
     * Builds the displayed rows from a result. An empty result sets state 16 and skips grouping.
     * Otherwise a pinned first card is held aside, and the rest is grouped by section key. Each
     * section gets a header row followed by its cards, and the pinned card goes back on top.
     * Example: three cards, the first pinned and the other two on one day, become pinned, header,
     * card, card, submitted with 3 loaded.
     */
    private void displayNotifications(NotificationsResult result) {
        ItemList<NotificationCard> items = result.items;
        this.notifications = items;

        if (IoUtils2.isEmpty(items)) {
            adapter.setState(16);
            return;
        }

        final NotificationsAdapter adapter = this.adapter;

        NotificationListItem pinned = null;
        List<? extends NotificationListItem> flatList = items;

        // a pinned card stays on top, outside of the date sections
        if (items.get(0).pinned) {
            pinned = items.get(0);
            flatList = ItemList.wrap(items.subList(1, items.size()), items.size() - 1);
        }

        // Sections are rebuilt from scratch for every result, so days from an earlier result do
        // not linger.
        groupingHelper.sections.clear();
        NotificationsGroupingHelper groupingHelper = this.groupingHelper;

        ArrayList<NotificationListItem> flattenedGroupedItems = new ArrayList<NotificationListItem>();
        int flatListSize = flatList.size();
        for (int i = 0; i < flatListSize; ++i) {
            NotificationListItem itemX = (NotificationListItem)flatList.get(i);
            String dateStringX = groupingHelper.formatter.getSectionKey(itemX.getDate());

            // The first item of a key opens a LinkedHashSet, which keeps arrival order within the
            // section. An item equal to one already in the set is not added twice.
            if (groupingHelper.sections.get(dateStringX) == null) {
                Set<NotificationListItem> itemXXX = new LinkedHashSet<NotificationListItem>();
                itemXXX.add(itemX);
                groupingHelper.sections.put(dateStringX, itemXXX);
            } else {
                ((Set<NotificationListItem>)groupingHelper.sections.get(dateStringX)).add(itemX);
            }

            // Every item gets its label, which the section's header row copies.
            itemX.setDateLabel(groupingHelper.formatter.getSectionLabel(itemX.getDate()).toString());
        }

        for (Map.Entry<String, Set<NotificationListItem>> entry : groupingHelper.sections.entrySet()) {
            NotificationListItem firstItem = entry.getValue().iterator().next();
            // A section whose key is null gets no header row, only its cards.
            if (groupingHelper.formatter.getSectionKey(firstItem.getDate()) != null) {
                flattenedGroupedItems.add(new DateHeaderItem(firstItem.getDateLabel()));
            }
            flattenedGroupedItems.addAll(entry.getValue());
        }

        ItemList<NotificationListItem> groupedList = new ItemList<NotificationListItem>(flattenedGroupedItems, 0);
        if (pinned != null) {
            groupedList.add(0, pinned);
        }

        // The loaded count is the raw result size, which includes the pinned card and excludes
        // header rows.
        adapter.submitList(
                groupedList , 
                items.size(), 
                items.totalCount
               );
    }

    /**
     * Clears the loader's new count only when tab index 2 is selected and the count is above zero.
     */
    private void resetNewCountIfVisible() {
        TabBarActivity tabBarActivity = (TabBarActivity) super.activity;
        if (tabBarActivity != null && tabBarActivity.getSelectedTabIndex() == 2 && this.notificationsLoader.newCount > 0) {
            this.notificationsLoader.resetNewCount();
        }
    }
    
    /**
     * Parses the link with the page navigator and starts it through the event logger. A link that
     * fails to parse is only logged.
     */
    private void openDeeplink(@NonNull String deeplink) {
        
        try {
            Navigator navigator = this.getComponent().getNavigator();
            DeepLink deeplinkParsed = new DeepLinkBuilder(navigator).build(Uri.parse(deeplink), true);
            EventLoggerBuilder.create(super.activity, navigator).setDeepLink(deeplinkParsed).start();
        } catch (DeepLinkException ignore) {
            Log2.deepLinkFailure();
        }
    }

    @Override
    public final String getPagePath() {
        return "/notifications";
    }

    @Override
    public final boolean canScrollToTop() {
        // False when the fragment or its scroll listener is missing, or when the listener reports
        // that it did not scroll.
        if (this.fragment == null || this.fragment.scrollListener == null || !this.fragment.scrollListener.scrollToTop(this.fragment.recyclerView))
            return false;
        return true;
    }

    protected final HostedFragment createFragment() {
        this.fragment = new NotificationsCenterFragment();
        return this.fragment;
    }

    public final void onRefreshRequested(int position) {
        this.onRefresh();
    }

    /**
     * The adapter must already exist. The page is passed as both the refresh listener and the
     * scroll-top listener.
     */
    protected final void attachFragment(Fragment frag) {
        this.fragment = (NotificationsCenterFragment)frag;
        this.fragment.bind(new FragmentBindings(this.adapter, this, this));
    }

    // Callbacks
    
    public final void openNotification(@NonNull NotificationListItem item, @NonNull String deeplink) {
        NotificationCard notification = (NotificationCard)item;
        // Marks an unread card as read in place and redraws only when that changed, then follows
        // the card's link.
        if (!notification.read) {
            notification.read = true;
            this.adapter.notifyDataSetChanged();
        }
        this.openDeeplink(deeplink);
    }

    public final void openAction(@NonNull CardAction action) {
        Navigator navigator = this.getComponent().getNavigator();
        DeepLink deepLink = action.toDeepLink(new DeepLinkBuilder(navigator));
        if (deepLink != null) {
            EventLoggerBuilder.create(super.activity, navigator).setDeepLink(deepLink).start();
        }
    }
    

    public final void showNotifications(final NotificationsResult notifications) {
        final Activity activity = super.activity;
        // Runs on the activity: stops the refresh spinner, shows the rows, then clears the new
        // count if the tab is selected.
        ActivityRunner.post(activity, new ActivityAction(activity) {
            
            protected final void run() {
                fragment.setRefreshing(false);
                NotificationsCenterPage.this.displayNotifications(notifications);
                NotificationsCenterPage.this.resetNewCountIfVisible();
            }
        });
    }

    public final void showNotificationsOrRefresh(final NotificationsResult notifications, final boolean forceReplace) {
        final Activity activity = super.activity;
        
        ActivityRunner.post(super.activity, new ActivityAction(activity) {
            protected final void run() {
                
                // With forceReplace the current rows stay and only the footer spinner turns on. In
                // both cases the paging lock is released.
                if (!forceReplace) {
                    NotificationsCenterPage.this.displayNotifications(notifications);
                } else {
                    adapter.setLoading(true);
                }
                
                NotificationsCenterPage.this.loadingMore = false;
            }
        });
    }
    
    public final void handleAction(@NonNull Action action) {
        
        switch(action.getType()) {
            case "link":
                String deeplink = action.getDeeplinkValue();
                if (!TextUtils.isEmpty(deeplink))
                    this.openDeeplink(deeplink);
                break;
                
            // Dismiss removes the first card from both the page list and the adapter rows, keeps
            // both counters in step, and asks the loader to dismiss it by id. Example: total 10
            // and loaded 5 become 9 and 4. A card without an id is left untouched.
            case "dismiss":
                if (IoUtils2.isEmpty(this.notifications)) {
                    break;
                } 
                
                String idToDismiss = this.notifications.get(0).id;
                if (idToDismiss == null) {
                    Log2.missingId();
                    break;
                }
                
                this.notifications.remove(0);
                adapter.totalCount--;
                adapter.loadedCount--;
                
                if (!IoUtils2.isEmpty(adapter.items)) {
                    adapter.items.remove(0);
                    // If the list is now empty, the state switches to 16; otherwise, when setState
                    // reports false, only row 0 is animated out.
                    if (!adapter.setState(IoUtils2.isEmpty(adapter.items) ? 16 : 1)) {
                        adapter.notifyItemRemoved(0);
                    }
                }
                notificationsLoader.dismiss(idToDismiss);
                break;
                
            default: 
                Log2.unknownType();
        }
    }

    public final void onVisibilityChanged(boolean visible) {
    }

    /**
     * Requests the page after the last loaded card, passing that card's id and its index; 20 cards
     * give index 19. Skipped when there are no cards or while a request is outstanding.
     */
    @Override
    public final void loadMore() {
        if (IoUtils2.isEmpty(this.notifications) || this.loadingMore) {
            return;
        }
        
        int baseTimestamp = this.notifications.size() - 1;
        NotificationCard baseCard = this.notifications.get(baseTimestamp);
        if (baseCard != null) {
            this.loadingMore = true;
            this.notificationsLoader.loadMore(baseCard.id, baseTimestamp);
        }
    }

    /**
     * Releases the paging lock, stops the footer spinner and requests the next page again.
     */
    public final void resetAndReload() {
        loadingMore = false;
        adapter.setLoading(false);
        loadMore();
    }

    /**
     * On a bubble tap: refresh, return to the top, show the spinner and hide the bubble.
     */
    @Override
    public final void refreshAndShow() {
        this.onRefresh();
        NotificationsCenterFragment notifFragment = this.fragment;
        ScrollUtils.resetScroll(notifFragment);
        notifFragment.setRefreshing(true);
        notifFragment.hideBubble();
    }

    /**
     * On resume and on selection, refreshes only when the loader reports new notifications.
     */
    @Override
    public final void onPageResumed() {
        if (this.notificationsLoader.newCount > 0) {
            this.notificationsLoader.refresh();
        }
    }

    @Override
    public final void onPageSelected() {
        ScrollUtils.resetScroll(this.fragment);
        if (this.notificationsLoader.newCount > 0) {
            this.notificationsLoader.refresh();
        }
    }

    /**
     * Releases the paging lock on the activity without changing any rows.
     */
    public final void clearLoadingFlag() {
        
        ActivityRunner.post(super.activity, new ActivityAction(super.activity){
            
            protected final void run() {
                loadingMore = false;
            }
        });
    }

    protected final void onCreateFinished() {
    }

    public final boolean isRefreshable() {
        return false;
    }

    /**
     * Updates the bubble only while tab index 2 is selected and the fragment exists. A positive
     * count sets singular or plural text, resets alpha and offset, marks the bubble as shown and
     * fades it in; BubbleShowListener makes it visible as the fade starts. A count of zero or less
     * hides it.
     */
    @UiThread
    public final void updateBadge(int numNewNotifs) {
        TabBarActivity tabBarActivity = (TabBarActivity)super.activity;
        if (tabBarActivity == null || 
            tabBarActivity.getSelectedTabIndex() != 2 || 
            this.fragment == null)
            return;

        if (numNewNotifs <= 0) {
            this.fragment.hideBubble();
            
        } else {
            NotificationsCenterFragment fragment = this.fragment;
            String bubbleText;
            if (numNewNotifs == 1)
                bubbleText = StringResources.get("notifications.new.count.1");
            else
                bubbleText = StringResources.get("notifications.new.count.x", new Object[]{numNewNotifs});
            
            fragment.newItemsBubble.setText(bubbleText);
            fragment.bubbleVisible = true;
            fragment.newItemsBubble.setAlpha(0f);
            fragment.newItemsBubble.setTranslationY(0.0f);
            fragment.newItemsBubble.animate()
                    .withLayer()
                    .alpha(1f)
                    .setInterpolator(fragment.showInterpolator)
                    .setListener(new BubbleShowListener(fragment));
        }
    }

    @Override
    @Nullable
    public final PageTitle getTitle() {
        return new TextPageTitle(StringResources.get("title.homefeed"));
    }

    /**
     * Shows state 4 and retries straight away.
     */
    public final void showError() {
        adapter.setState(4);
        this.notificationsLoader.refresh();
    }

    public final Fragment getNotificationsFragment() {
        return this.fragment;
    }

    @Nullable
    protected final String getPath() {
        // There is no path when the page is hosted in a TabBarActivity.
        if (super.activity instanceof TabBarActivity) { return null; }
        return "/notifications";
    }

    /**
     * The page serves as all four adapter listeners. attachFragment and the display methods read
     * the adapter built here.
     */
    protected final void setupAdapter() {
        this.groupingHelper = new NotificationsGroupingHelper(DZMidlet.from(super.activity).dateFormatter);
        this.adapter = new NotificationsAdapter(this, this, this, this);
    }

    public final void showEmpty() {
        final Activity activity = super.activity;
        // Stops the spinner and sets state 8 on the activity.
        ActivityRunner.post(activity, new ActivityAction(activity) {
            protected final void run() {
                fragment.setRefreshing(false);
                adapter.setState(8);
            }
        });
    }

    // SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        notificationsLoader.refresh();
    }

    @Override
    protected final void onStart() {
        super.onStart();
        // Registers with the loader; onStop unregisters, so the two calls stay paired.
        this.notificationsLoader.register(this);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Returning to state 16 or 4 triggers a reload. Those states are set for empty results and
        // by showError.
        if ((adapter).state == 16 || (adapter).state == 4) {
            this.notificationsLoader.refresh();
        }
    }

    @Override
    protected final void onStop() {
        super.onStop();
        this.notificationsLoader.unregister(this);
    }
}
