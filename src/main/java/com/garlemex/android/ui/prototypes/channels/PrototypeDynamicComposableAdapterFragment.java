/*
 * Fragment that shows a composable page in a RecyclerView grid. onCreate creates the page data
 * provider and page tracker. onCreateView builds the list, its span manager and divider
 * decoration, a DataRequestSource and the ComposableAdapter wired to them. onStart pushes true
 * into visibilitySubject and, if not already subscribed, loads the page through dataProvider with
 * a network policy picked from that flag. The loaded items go to the adapter on the main thread.
 * onStop disposes the subscription, and the fragment lifecycle runs onCreateView before onStart,
 * so the adapter exists when results arrive.
 */
package com.garlemex.android.ui.prototypes.channels;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import deezer.android.app.DZMidlet;
import deezer.android.app.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import unnamed.ComposableAdapter;
import unnamed.ActionSelectedListener;
import unnamed.PageTracker;
import unnamed.CardItemView;
import unnamed.ChannelItemView;
import unnamed.PageRequest;
import unnamed.CoverRequestFactory;
import unnamed.AppContainer;
import unnamed.DocumentParser;
import unnamed.RxUtils;
import unnamed.DocumentListBundle;
import unnamed.RequestConfig;
import unnamed.ContentClient;
import unnamed.PageDataProvider;
import unnamed.SyncHandler;
import unnamed.GridDividerDecoration;
import unnamed.GridSpanManager;
import unnamed.ItemAnimator;
import unnamed.ExternalLinkOpener;
import unnamed.BaseFragment;
import unnamed.FragmentHost;
import unnamed.NetworkPolicy;
import unnamed.PageOpener;
import unnamed.PageArgs;
import unnamed.PageLoader;
import unnamed.DataRequestSource;
import unnamed.CardBinder;
import unnamed.Navigation;
import unnamed.PrototypePageDataProvider;

public class PrototypeDynamicComposableAdapterFragment extends BaseFragment implements ActionSelectedListener, CardItemView.Listener, ChannelItemView.Listener, PageOpener, DataRequestSource.Callback {
    /**
     * Created in onCreateView and filled from the subscription made in onStart.
     */
    ComposableAdapter adapter;
    /**
     * Created in onCreate, before any onStart can call load on it.
     */
    PageDataProvider dataProvider;
    /**
     * A BehaviorSubject replays its latest value to a new subscriber, so the true emitted in
     * onStart before subscribing still starts a load.
     */
    @NonNull
    private final BehaviorSubject<Boolean> visibilitySubject = BehaviorSubject.create();
    /**
     * Null until the first onStart; disposed in onStop.
     */
    @Nullable
    private Disposable subscription;
    private PageTracker pageTracker;

    public final void onScrolledToEnd() {
    }

    public final void onFragmentHostChanged(FragmentHost fragmentHost) {
    }

    public final void onPageRequest(@NonNull PageRequest pageRequest) {
    }

    public final void onContentLoaded() {
    }

    public final void onRefreshRequested() {
    }

    public final void openPage(PageArgs pageArgs) {
        // Opens the page from the host activity via Navigation.
        Navigation.openPage(getActivity(), pageArgs);
    }

    public final void onActionSelected(int position) {
        // Shows the action for the given position from the host activity, with this fragment
        // passed as the third argument.
        Navigation.showAction(getActivity(), position, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.dataProvider = new PrototypePageDataProvider();
        // The page tracker's handler is tagged with the same page name string used by the loader
        // and the data provider.
        this.pageTracker = new PageTracker(new SyncHandler.DelegatingHandler("prototype_dynamic_composable_adapter"));
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prototype_dynamic_composable_adapter, container, false);
        FragmentActivity activity = getActivity();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        // Tells the RecyclerView that adapter changes do not resize it, so item changes need not
        // trigger a full relayout of the list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new ItemAnimator());
        GridSpanManager gridSpanManager = new GridSpanManager(recyclerView);
        Resources resources = getResources();
        gridSpanManager.minSpanWidth = resources.getDimensionPixelSize(R.dimen.grid_recycler_view_total_padding_horizontal);
        // The decoration draws item dividers from the divider and padding dimensions and the
        // item_divider colour, using the span manager for the grid layout.
        recyclerView.addItemDecoration(new GridDividerDecoration(gridSpanManager, resources.getDimensionPixelSize(R.dimen.grid_recycler_view_item_divider_vertical), resources.getDimensionPixelSize(R.dimen.grid_recycler_view_total_padding_horizontal), resources.getDimensionPixelSize(R.dimen.grid_recycler_view_item_divider_thickness), ContextCompat.getColor(activity, R.color.item_divider), resources.getDimensionPixelSize(R.dimen.item_corner_radius), resources.getDimensionPixelSize(R.dimen.grid_recycler_view_item_divider_vertical), resources.getDimensionPixelSize(R.dimen.grid_recycler_view_item_divider_vertical)));
        // Requests go through the activity's content client, with this fragment as the callback
        // and the app session in the request config.
        DataRequestSource dataRequestSource = new DataRequestSource(ContentClient.from(activity), this, RequestConfig.builder().session(DZMidlet.from(activity).session).build(), new DocumentParser(), ExternalLinkOpener.getInstance());
        // This fragment is passed as several listeners. The page loader uses the same page name
        // string as the tracker.
        this.adapter = new ComposableAdapter(this, new PageLoader(new SyncHandler.PageHandler("prototype_dynamic_composable_adapter"), dataRequestSource, "prototype_dynamic_composable_adapter"), this, this, new CardBinder(), new CoverRequestFactory(AppContainer.from(activity).getCoverLoader()), Observable.just(Integer.valueOf(0)), this.pageTracker, this, resources);
        // The span manager is given the adapter as its callback before the adapter is attached to
        // the list.
        gridSpanManager.setCallback(this.adapter);
        recyclerView.setAdapter(this.adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // When a subscription is still live, switchMap drops any load in flight for the previous
        // value and starts a new one.
        this.visibilitySubject.onNext(Boolean.valueOf(true));
        if (!RxUtils.isSubscribed(this.subscription)) {
            this.subscription = this.visibilitySubject.switchMap(new Function<Boolean, Observable<DocumentListBundle>>() {
                @Override
                public final Observable<DocumentListBundle> apply(Boolean networkFirst) {
                    NetworkPolicy networkPolicy;
                    // True selects networkFirst, false selects cacheFirstFailsOnDirty. Only true
                    // is ever pushed in this fragment, so the network-first branch is the one
                    // taken.
                    if (networkFirst.booleanValue()) {
                        networkPolicy = NetworkPolicy.networkFirst();
                    } else {
                        networkPolicy = NetworkPolicy.cacheFirstFailsOnDirty();
                    }
                    // Loads the page by its name with false as the second argument and the chosen
                    // policy.
                    return PrototypeDynamicComposableAdapterFragment.this.dataProvider.load("prototype_dynamic_composable_adapter", false, networkPolicy);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DocumentListBundle>() {
                @Override
                public final void accept(DocumentListBundle documentListBundle) {
                    // Runs on the main thread because of the observeOn above, so the adapter is
                    // only touched from the UI thread.
                    PrototypeDynamicComposableAdapterFragment.this.adapter.setItems(documentListBundle.document.items, false, false);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops results from reaching the adapter while the fragment is not started.
        RxUtils.dispose(this.subscription);
    }
}
