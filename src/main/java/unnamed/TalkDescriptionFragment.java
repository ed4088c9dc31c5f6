package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * The talk show's description page: the show's title and its description's text.
 */
public final class TalkDescriptionFragment extends ContentPageHost {
    private final TalkShow show;

    public TalkDescriptionFragment(TalkShow show) {
        this.show = show;
    }

    @Override
    protected final void load() {
        getComponent().getLibraryController().talkShows.load(this.show.id).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TalkShow>() {
            @Override
            public void accept(TalkShow loaded) {
                showHeader(loaded.getTitle(), null, null);
                showMessage(loaded.getDescription());
            }
        }, errorState);
    }

    @Override
    protected final String getPath() {
        return "/show/" + this.show.id + "/description";
    }
}
