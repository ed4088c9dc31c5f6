package unnamed;

import deezer.android.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue screen's page: the player's queue, a tapped entry plays from there on.
 */
public final class PlayingQueueHost extends ContentPageHost {
    public final ToolbarController getToolbarController() {
        return new ToolbarConfig(this.activity == null ? null : this.activity.getString(R.string.title_queue));
    }

    @Override
    protected final void load() {
        final PlayerController player = PlayerController.getInstance();
        List<String> titles = new ArrayList<>();
        final List<Track> queue = player.getQueue();
        for (int i = 0; queue != null && i < queue.size(); i++) {
            titles.add(queue.get(i).getTitle());
        }
        showHeader(this.activity.getString(R.string.title_queue), null, null);
        showItems(titles, new ItemListener() {
            @Override
            public void onItemClicked(int position) {
                player.load(queue, queue.get(position), player.getPlayOptions(), player.getCurrentSource());
            }
        });
    }

    @Override
    protected final String getPath() {
        return "/queue";
    }
}
