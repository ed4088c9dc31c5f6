/*
 * Fills one RecyclerView with a group of text bricks followed by a group built from a playlist's
 * tracks. The add, remove and modify buttons push actions into actionSubject. In onStart each
 * action becomes a new brick list derived from four base bricks, and combineLatest joins it with
 * the latest playlist group before submitting both to the adapter. The action side starts with an
 * empty list, so the loading brick is replaced as soon as the playlist stream emits, and bricks
 * appear after the first button press. The combined subscription lives from onStart to onStop,
 * while the shared label timer is stopped only in onDestroy. Track and refresh callbacks just show
 * toasts.
 */
package com.garlemex.android.ui.prototypes.lego;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import deezer.android.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableAutoConnect;
import io.reactivex.internal.operators.observable.ObservableInterval;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import unnamed.AppContainer;
import unnamed.BaseActivity;
import unnamed.BrickGroup;
import unnamed.BrickLayout;
import unnamed.BrickListModel;
import unnamed.DaggerTransformationComponent;
import unnamed.EachItemMapper;
import unnamed.ErrorBrick;
import unnamed.ErrorTypeResolver;
import unnamed.GridDividerDecoration;
import unnamed.GridSpanManager;
import unnamed.GroupedAdapter;
import unnamed.Item;
import unnamed.ItemGroup2;
import unnamed.LoadingBrick;
import unnamed.NoChangeItemAnimator;
import unnamed.PlaylistWithTracksMapper;
import unnamed.PrototypeLegoBinding;
import unnamed.RefreshListener;
import unnamed.SingleItemGroup;
import unnamed.StringResources;
import unnamed.TalkShowPlaylist;
import unnamed.TextBrick;
import unnamed.Track;
import unnamed.TrackItemGroup;
import unnamed.TrackItemListener;
import unnamed.TrackItemMapper;
import unnamed.TrackItemModel;
import unnamed.TransformationComponent;
import unnamed.TransformationModule;
import unnamed.TransformerFunction;

/**
 * Serves as the listener for track rows and error bricks, which receive this activity through
 * TrackItemMapper and ErrorBrick.
 */
public class LegoPrototypeActivity extends BaseActivity implements RefreshListener, TrackItemListener {

    /**
     * Base bricks. Each action copies this list, so it stays at these four entries.
     */
    private final List<TextBrick> bricks
            = new ArrayList<TextBrick>(){{
            add(new TextBrick("Hello", "1"));
            add(new TextBrick("How", "2"));
            add(new TextBrick("Are", "3"));
            add(new TextBrick("You", "4"));
    }};

    /**
     * A PublishSubject delivers only to current subscribers, so clicks made outside onStart to
     * onStop are dropped.
     */
    private Subject<BrickAction> actionSubject
            = PublishSubject.create();

    /**
     * Cleared in onStop. clear disposes everything it holds but keeps the container usable for the
     * next onStart.
     */
    private CompositeDisposable subscriptions
            = new CompositeDisposable();

    private PrototypeLegoBinding binding;

    /**
     * Deferred, so the intent and repositories are read at subscription time and each onStart
     * loads the playlist again.
     */
    private final Observable<ItemGroup2> playlistStream;

    /**
     * Handed to every BrickListModel, so all brick lists share one timer.
     */
    private final Observable<Pair<String, String>> labelStream;

    /**
     * Null until the label stream gets its first subscriber; disposed in onDestroy.
     */
    private Disposable labelConnection;

    /**
     * Built in onCreate.
     */
    private TransformationComponent component;
    /**
     * Created in onCreate, with the adapter as its callback.
     */
    private GridSpanManager itemDecoration;
    private GroupedAdapter adapter;

    /**
     * Only assembles the two streams; nothing subscribes here. That is why the playlist stream
     * defers reading the intent.
     */
    public LegoPrototypeActivity() {
        // emits a random label every 100 ms
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // The timer ticks on the computation scheduler, not the main thread.
        Scheduler scheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // A hot interval stream: publish() shares one timer among all subscribers, and its
        // connection is kept so that onDestroy stops the timer. The period is 100 ms; Math.max
        // keeps a negative delay at zero.
        labelStream = RxJavaPlugins.onAssembly(new ObservableAutoConnect(RxJavaPlugins.onAssembly(
                    new ObservableInterval(Math.max(0L, 100L), Math.max(0L, 100L), unit, scheduler))
                    .map(new Function<Long, Pair<String, String>>() {
                        @Override
                        public Pair<String, String> apply(Long aLong) {
                            // A new digit from 0 to 9 each tick. For tick 7 with digit 3, the pair
                            // is ("3", "3 - 7").
                            final String a = String.valueOf(new Random().nextInt(10));
                            return new Pair<>(a, a + " - " + aLong);
                        }
                    })
                    .publish(), 1, new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable connection) {
                            // autoConnect calls this once, when the first subscriber arrives.
                            // Later subscribers join the running timer, and it keeps running after
                            // they leave.
                            labelConnection = connection;
                        }
                    }
            ));
        playlistStream = Observable.defer(new Callable<Observable<ItemGroup2>>() {
            @Override
            public Observable<ItemGroup2> call() {
                // Reads the playlist id from the intent extra "extra_playlistId".
                String id = getIntent().getStringExtra("extra_playlistId");
                // A fixed id is used when the intent has no playlist id.
                if (id == null) {
                    id = "1377804735";
                }
                // The playlist is mapped to a TalkShowPlaylist, then to its tracks, then each
                // track to a TrackItemModel through a newly built transformation component, then
                // to one TrackItemGroup. Errors become an error brick group, so combineLatest gets
                // a value instead of an error.
                return getRepositories().playlists()
                        .getPlaylist(id)
                        .map(TransformerFunction.of(new PlaylistWithTracksMapper(id)))
                        .map(new Function<TalkShowPlaylist, List<Track>>() {

                            @Override
                            public List<Track> apply(TalkShowPlaylist playlist) {
                                return playlist.getTracks();
                            }

                        })
                        .map(new EachItemMapper(new TrackItemMapper(LegoPrototypeActivity.this, DaggerTransformationComponent.builder()
                                .transformationModule(new TransformationModule(LegoPrototypeActivity.this))
                                .build())))
                        .map(new Function<List<TrackItemModel>, ItemGroup2>() {
                            @Override
                            public ItemGroup2 apply(List<TrackItemModel> result) {
                                return new TrackItemGroup(result);
                            }
                        })
                        .onErrorReturn(new Function<Throwable, ItemGroup2>() {
                            @Override
                            public ItemGroup2 apply(Throwable throwable) {
                                ErrorBrick config;
                                // The resolver uses the connectivity checker to pick an error type
                                // for the throwable.
                                int errorType
                                        = new ErrorTypeResolver(AppContainer.from(LegoPrototypeActivity.this).services.getConnectivityChecker()).resolve(throwable);
                                // Not-connected and unknown errors offer a retry action with the
                                // sync icon. Forced offline offers a way back online without a
                                // second icon. A private playlist shows only its icon. For
                                // example, a resolved type of 2 falls to the default server-error
                                // brick.
                                switch (errorType) {
                                    case 0: // not connected
                                        config = new ErrorBrick(errorType, R.drawable.no_connection, R.drawable.sync_16,
                                                StringResources.getString("MS-global-navigationfailed"),
                                                StringResources.getString("message.notconnectedtotheinternet"),
                                                StringResources.getString("action.retry"), LegoPrototypeActivity.this);
                                        break;
                                    case 1: // forced offline
                                        config = new ErrorBrick(errorType, R.drawable.no_connection, 0,
                                                StringResources.getString("MS-global-navigationfailed"),
                                                StringResources.getString("message.feed.offline.forced"),
                                                StringResources.getString("action.return.connected"), LegoPrototypeActivity.this);
                                        break;
                                    case 4: // private playlist
                                        config = new ErrorBrick(errorType, R.drawable.pl_private, 0, null, null, null, LegoPrototypeActivity.this);
                                        break;
                                    default:
                                        config = new ErrorBrick(errorType, R.drawable.exclamation_56, R.drawable.sync_16,
                                                StringResources.getString("MS-global-navigationfailed"),
                                                StringResources.getString("message.error.server.v2"),
                                                StringResources.getString("action.retry"), LegoPrototypeActivity.this);
                                }
                                // The chosen error brick becomes the playlist slot's only item.
                                return SingleItemGroup.of(config);
                            }
                        });
            }
        });
    }

    @Override
    public void onRefreshClicked(int action) {
        Toast.makeText(this, "Refresh clicked w/ action " + action, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDisabledTrackClick(@NonNull View v, @NonNull Track track) {
        Toast.makeText(this, "Clicked on disabled " + track.getDisplayTitle(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTrackClick(@NonNull Track track) {
        Toast.makeText(this, "Clicked on " + track.getDisplayTitle(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLikeClick(@NonNull Track track) {
        Toast.makeText(this, "Like/dislike" + track.getDisplayTitle(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onTrackLongClick(@NonNull View v, @NonNull Track track) {
        Toast.makeText(this, "Long clicked on " + track.getDisplayTitle(), Toast.LENGTH_SHORT).show();
        // Reports the long click as handled.
        return true;
    }

    @Override
    public void onMenuClick(@NonNull View v, @NonNull Track track) {
        Toast.makeText(this, "Menu clicked for " + track.getDisplayTitle(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and exposes brickList and the three buttons.
        this.binding = DataBindingUtil.setContentView(this, R.layout.prototype__lego);
        component = DaggerTransformationComponent.builder()
                .transformationModule(new TransformationModule(this))
                .build();
        // One adapter receives every submitted group list for the activity's lifetime.
        this.adapter = new GroupedAdapter();
        final RecyclerView recyclerView = this.binding.brickList;
        recyclerView.setAdapter(adapter);
        // A vertical grid with one span.
        final GridLayoutManager layoutManager
                = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new NoChangeItemAnimator());
        itemDecoration
                = new GridSpanManager(recyclerView);
        // The divider decoration gets every numeric argument as 0 and relies on the span manager,
        // whose callback is the adapter.
        recyclerView.addItemDecoration(new GridDividerDecoration(itemDecoration, 0, 0, 0, 0, 0, 0, 0));
        itemDecoration.setCallback(adapter);
        this.binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Has an effect only while onStart's subscription is active.
                actionSubject.onNext(BrickAction.ADD);
            }
        });
        this.binding.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionSubject.onNext(BrickAction.REMOVE);
            }
        });
        this.binding.modifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionSubject.onNext(BrickAction.MODIFY);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shown until the first combined list arrives, which is when the playlist stream emits.
        adapter.submitGroups(Collections.<ItemGroup2>singletonList(SingleItemGroup.of(new LoadingBrick())));
        // Actions are handled on the computation scheduler. startWith supplies an empty brick list
        // so the playlist can show before any button press.
        subscriptions.add(Observable.combineLatest(actionSubject.observeOn(Schedulers.computation())
                .map(new Function<BrickAction, List<? extends ItemGroup2>>() {
                    @Override
                    public List<? extends ItemGroup2> apply(BrickAction action) {
                        // A fresh copy each time, so changes never pile up. Every press shows the
                        // four base bricks with one change: five after ADD, three after REMOVE.
                        final List<TextBrick> curatedBricks
                                = new ArrayList<>(bricks);
                        final Random random
                                = new Random();
                        // t is from 0 to 3 because the copy has four bricks. ADD inserts before
                        // index t, so it never appends after the last brick.
                        final int t = random.nextInt(curatedBricks.size());
                        switch (action) {
                            case ADD:
                                curatedBricks.add(t, new TextBrick("Added brick", "5"));
                                break;
                            case REMOVE:
                                curatedBricks.remove(t);
                                break;
                            case MODIFY:
                                // Keeps the replaced brick's identifier, so the same item shows
                                // new text.
                                curatedBricks.set(t, new TextBrick("modified brick", ((Item) curatedBricks.get(t)).getIdentifier()));
                                break;
                        }
                        // The brick list model gets the shared label stream.
                        return Collections.singletonList(
                                new BrickGroup(
                                        new BrickListModel(
                                                curatedBricks, labelStream
                                        ),
                                        new BrickLayout.Options()
                                )
                        );
                    }
                })
                .startWith(Collections.<ItemGroup2>emptyList()), playlistStream, new BiFunction<List<? extends ItemGroup2>, ItemGroup2, List<? extends ItemGroup2>>() {
            @Override
            public List<? extends ItemGroup2> apply(List<? extends ItemGroup2> groups, ItemGroup2 playlistItemGroup) {
                // Copies before appending, because the incoming list may be an immutable singleton
                // or empty list. The playlist group always ends up last.
                final List<ItemGroup2> finalList
                        = new ArrayList<>(groups);
                finalList.add(playlistItemGroup);
                return finalList;
            }
        }).subscribe(new Consumer<List<? extends ItemGroup2>>() {
            @Override
            public void accept(List<? extends ItemGroup2> v) {
                // Replaces the adapter's content with the latest brick and playlist groups.
                adapter.submitGroups(v);
            }
        }));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the combined subscription; the next onStart rebuilds it and reloads the playlist.
        // The label timer keeps running.
        subscriptions.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The connection exists only if the label stream was ever subscribed.
        if (labelConnection != null) {
            labelConnection.dispose();
        }
    }

    /**
     * Tells the mapping in onStart which change to make to a random brick.
     */
    enum BrickAction {
        ADD,
        REMOVE,
        MODIFY
    }

}
