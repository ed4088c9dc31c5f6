package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;

import deezer.android.app.DZMidlet;
import deezer.android.app.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * A list page's content that the API gives at a path, a page of items at a time ("more" adds the
 * next): each item is a track (tapped, played), or an album, artist, playlist, talk show, radio
 * or user (tapped, its page).
 */
public abstract class ApiListContent extends ListPageContent {
    public static final String TRACK = "track";
    public static final String ALBUM = "album";
    public static final String ARTIST = "artist";
    public static final String PLAYLIST = "playlist";
    public static final String SHOW = "show";
    public static final String RADIO = "radio";
    public static final String USER = "user";

    protected final Activity activity;
    private final String path;
    private final String kind;
    private final String[] params;
    private final List<JsonNode> items = new ArrayList<>();
    private boolean ready;

    protected ApiListContent(Screen screen, String path, String kind, String... params) {
        this.activity = (Activity) screen;
        this.path = path;
        this.kind = kind;
        this.params = params;
    }

    @Override
    public final boolean isReady() {
        return this.ready;
    }

    @Override
    public final View createView() {
        LinearLayout view = new LinearLayout(this.activity);
        view.setOrientation(LinearLayout.VERTICAL);
        Button more = new Button(this.activity);
        more.setText(R.string.action_more);
        view.addView(more);
        loadPage(view, more);
        return view;
    }

    private void loadPage(final LinearLayout view, final Button more) {
        more.setVisibility(View.GONE);
        String[] paged = new String[this.params.length + 4];
        System.arraycopy(this.params, 0, paged, 0, this.params.length);
        paged[this.params.length] = "index";
        paged[this.params.length + 1] = String.valueOf(this.items.size());
        paged[this.params.length + 2] = "limit";
        paged[this.params.length + 3] = String.valueOf(ContentPageHost.PAGE_SIZE);
        ContentPageHost.request(this.path, paged).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonNode>() {
            @Override
            public void accept(JsonNode page) {
                for (final JsonNode item : page.path("data")) {
                    items.add(item);
                    TextView row = new TextView(activity);
                    row.setText(item.has("title") ? item.path("title").asText() : item.path("name").asText());
                    row.setPadding(0, 24, 0, 24);
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            open(item);
                        }
                    });
                    view.addView(row, view.getChildCount() - 1);
                }
                ready = true;
                more.setVisibility(items.size() < page.path("total").asInt() ? View.VISIBLE : View.GONE);
                more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadPage(view, more);
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                Logger2.error(error);
                ready = true;
                TextView message = new TextView(activity);
                message.setText(R.string.error_page_loading_impossible);
                view.addView(message, 0);
            }
        });
    }

    /** Plays the track, or opens the item's page. */
    private void open(JsonNode item) {
        String id = item.path("id").asText();
        if (TRACK.equals(this.kind)) {
            ContentActionHandler.handle(EventLoggerBuilder.with(this.activity), PlayerController.getInstance(), new ToolbarActions.Action(MenuActionHandler.PLAY, null,
                    new ContextPlayRequest(id, PlayableItem.ContextType.NONE, PlayableItem.ContainerType.Track, item.path("title").asText(), true, false)), false);
        } else {
            ExternalLinkOpener.open(this.activity, "deezer://www.garlemex.com/" + this.kind + "/" + id);
        }
    }
}
