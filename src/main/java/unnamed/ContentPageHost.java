package unnamed;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;

import deezer.android.app.DZMidlet;
import deezer.android.app.R;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * A content page (album, artist, playlist...) shown in a {@link ContentPageFragment}: a title
 * and subtitle, the page's action buttons, a message (loading, the page's error, or its text) and
 * its items, each doing what the page says when tapped. The page loads its content once the
 * fragment's view is there.
 */
public abstract class ContentPageHost extends FragmentHost {
    /** Told which item of the page was tapped. */
    public interface ItemListener {
        void onItemClicked(int position);
    }

    /** A change of the user's library that the server makes when it is run. */
    public interface Change {
        Completable run();
    }

    /** How many items of a list the page asks for at a time. */
    static final int PAGE_SIZE = 10;

    private View view;

    /** Shows a failed load as the page's error state. */
    protected final Consumer<Throwable> errorState = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable error) {
            showError(error);
        }
    };

    /** Loads the page's content and shows it. */
    protected abstract void load();

    @Override
    protected final HostedFragment createFragment() {
        return new ContentPageFragment();
    }

    @Override
    protected final void attachFragment(Fragment fragment) {
        this.view = fragment.getView();
        showMessage(this.activity.getString(R.string.page_loading));
        load();
    }

    @Override
    protected final void setupAdapter() {
        // The page's items are views of its fragment, made as the content comes.
    }

    @Override
    protected final void onCreateFinished() {
        // The page loads once its fragment's view exists (attachFragment).
    }

    @Override
    public final String getPagePath() {
        return getPath();
    }

    @Override
    public final boolean canScrollToTop() {
        return false;
    }

    @Override
    public final boolean isRefreshable() {
        return false;
    }

    @Nullable
    @Override
    public final PageTitle getTitle() {
        return null;
    }

    /** Loads the API's answer at the path (with the parameters as name, value pairs) as the logged-in user sees it; delivered on the main thread. */
    protected final Observable<JsonNode> loadTree(String path, String... params) {
        return request(path, params).observeOn(AndroidSchedulers.mainThread());
    }

    /** The API's answer at the path, with the parameters as name, value pairs, as the logged-in user sees it. */
    static Observable<JsonNode> request(String path, String... params) {
        RequestSpec spec = new RequestSpec(HttpMethod.GET, path).param("user_id", LicenceManager.getUserId());
        for (int i = 0; i + 1 < params.length; i += 2) {
            spec.param(params[i], params[i + 1]);
        }
        RequestBuilder builder = RequestBuilder.create(spec, new ResponseLoader<Response, JsonNode>(new ClassJsonParser<>(JsonNode.class)));
        builder.policy = NetworkPolicy.networkFirst();
        return DZMidlet.instance.components.requestManager.execute(builder.<JsonNode>build());
    }

    /** The page's title (the toolbar's too), and its subtitle (tapped, it does what the listener says; null for nothing). */
    protected final void showHeader(CharSequence title, CharSequence subtitle, @Nullable View.OnClickListener subtitleListener) {
        Toolbar toolbar = (Toolbar) this.activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
        ((TextView) this.view.findViewById(R.id.page_title)).setText(title);
        TextView subtitleView = (TextView) this.view.findViewById(R.id.page_subtitle);
        subtitleView.setText(subtitle);
        subtitleView.setOnClickListener(subtitleListener);
    }

    /** Shows the message, or none for null. */
    protected final void showMessage(@Nullable CharSequence message) {
        TextView messageView = (TextView) this.view.findViewById(R.id.page_message);
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /** The page's error state: its content could not be loaded (an id the server does not know). */
    protected final void showError(Throwable error) {
        Logger2.error(error);
        ((ViewGroup) this.view.findViewById(R.id.page_actions)).removeAllViews();
        ((ViewGroup) this.view.findViewById(R.id.page_items)).removeAllViews();
        showMessage(this.activity.getString(R.string.error_page_loading_impossible));
    }

    /** Adds a button to the page's actions. */
    protected final Button addAction(CharSequence label, View.OnClickListener listener) {
        Button button = new Button(this.activity);
        button.setText(label);
        button.setOnClickListener(listener);
        ((ViewGroup) this.view.findViewById(R.id.page_actions)).addView(button);
        return button;
    }

    /** Adds the action that makes the change on the server; once the server took it the page loads again. */
    protected final void addChangeAction(CharSequence label, final Change change) {
        addAction(label, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change.run().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                    @Override
                    public void run() {
                        load();
                    }
                }, errorState);
            }
        });
    }

    /** Adds the action that shares the page's link. */
    protected final void addShareAction(final CharSequence title, final String link) {
        addAction(this.activity.getString(R.string.action_share), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareIntents.share(activity, title, link);
            }
        });
    }

    /**
     * Plays the request as the toolbar action {@link MenuActionHandler#PLAY}: through the screen
     * when it does the action, else through the content pages' handler.
     */
    protected final void play(PlayRequest request) {
        ToolbarActions.Action action = new ToolbarActions.Action(MenuActionHandler.PLAY, null, request);
        if (!(this.activity instanceof BaseActivity) || !((BaseActivity) this.activity).onToolbarAction((BaseActivity) this.activity, action)) {
            ContentActionHandler.handle(EventLoggerBuilder.with(this.activity), PlayerController.getInstance(), action, false);
        }
    }

    /** Plays the request's content from the tapped one of the page's tracks on: the request carries them (as QueueRefillAction's). */
    protected final void play(ContextPlayRequest request, List<Track> tracks, int position) {
        request.items = new ItemSource<Track>(tracks.subList(position, tracks.size()));
        play(request);
    }

    /** Shows the view in the place of the page's items. */
    protected final void showView(View view) {
        showMessage(null);
        ((ViewGroup) this.view.findViewById(R.id.page_items)).addView(view);
    }

    protected final void clearActions() {
        ((ViewGroup) this.view.findViewById(R.id.page_actions)).removeAllViews();
    }

    /** Shows the items in place of those shown; the listener is told the position of one tapped. */
    protected final void showItems(List<? extends CharSequence> labels, ItemListener listener) {
        ((ViewGroup) this.view.findViewById(R.id.page_items)).removeAllViews();
        addItems(labels, listener);
    }

    /** Adds the items after those shown, their positions following on. */
    protected final void addItems(List<? extends CharSequence> labels, final ItemListener listener) {
        showMessage(null);
        ViewGroup items = (ViewGroup) this.view.findViewById(R.id.page_items);
        for (CharSequence label : labels) {
            final int position = items.getChildCount();
            TextView item = new TextView(this.activity);
            item.setText(label);
            item.setPadding(0, 24, 0, 24);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClicked(position);
                }
            });
            items.addView(item);
        }
    }
}
