package unnamed;

import deezer.android.app.R;

/** The track that plays, on top of the results while there is one. */
public final class NowPlayingSection extends Section {
    private Track nowPlaying;

    public final void setNowPlaying(Track nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    @Override
    public int getItemCount() {
        return this.nowPlaying == null ? 0 : 1;
    }

    @Override
    public Object getItem(int i) {
        return this.nowPlaying;
    }

    @Override
    public int getViewType(int i) {
        return R.id.view_type_top_result_track;
    }

    @Override
    public String getKey(int i) {
        return this.nowPlaying.getId() + "_now_playing";
    }
}
