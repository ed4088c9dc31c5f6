package unnamed;

import android.view.View;

import deezer.android.app.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * The talk show page: the show's title, its episodes (tapped, played), and its actions: play the
 * show, subscribe to it or unsubscribe, share its link, and its description's page.
 */
public final class TalkShowFragment extends ContentPageHost {
    private final TalkShow show;
    /** Where the page was opened from. */
    private final String source;

    public TalkShowFragment(Screen screen, TalkShow show, String source) {
        this.show = show;
        this.source = source;
    }

    @Override
    protected final void load() {
        getComponent().getLibraryController().talkShows.load(this.show.id).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TalkShow>() {
            @Override
            public void accept(TalkShow loaded) {
                show(loaded);
            }
        }, errorState);
    }

    private void show(final TalkShow loaded) {
        showHeader(loaded.getTitle(), this.activity.getString(R.string.talk_description), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLoggerBuilder.with(activity).withBuilder(new ContentLogRequestBuilder("com.garlemex.android.ui.activity.TalkDescriptionActivity", "contentId", loaded.id)).send();
            }
        });
        clearActions();
        addAction(this.activity.getString(R.string.action_play), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(new ContextPlayRequest(loaded.id, PlayableItem.ContextType.NONE, PlayableItem.ContainerType.TalkShow, loaded.getTitle(), true, false));
            }
        });
        addChangeAction(this.activity.getString(loaded.subscribed ? R.string.action_unsubscribe : R.string.action_subscribe), new Change() {
            @Override
            public Completable run() {
                TalkShowManager talkShows = getComponent().getLibraryController().talkShows;
                return loaded.subscribed ? talkShows.unsubscribe(loaded) : talkShows.subscribe(loaded);
            }
        });
        addShareAction(loaded.getTitle(), new TalkShowEvent.Builder(loaded.id).build().link);
        final List<TalkEpisode> episodes = loaded.getEpisodes();
        List<String> titles = new ArrayList<>();
        for (TalkEpisode episode : episodes) {
            titles.add(episode.getTitle());
        }
        showItems(titles, new ItemListener() {
            @Override
            public void onItemClicked(int position) {
                play(new ContextPlayRequest(episodes.get(position).getId(), PlayableItem.ContextType.NONE, PlayableItem.ContainerType.TalkTrack, loaded.getTitle(), true, false));
            }
        });
    }

    @Override
    protected final String getPath() {
        return "/show/" + this.show.id;
    }
}
