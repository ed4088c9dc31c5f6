package unnamed;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import deezer.android.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue screen's page: the player's queue (the audio queue provider's tracks), a tapped entry
 * plays; an entry's context menu moves it up or down or takes it out, and the player goes on in
 * the changed order.
 */
public final class PlayingQueueHost extends ContentPageHost implements MenuItem.OnMenuItemClickListener {
    public final ToolbarController getToolbarController() {
        return new ToolbarConfig(this.activity == null ? null : this.activity.getString(R.string.title_queue));
    }

    @Override
    protected final void load() {
        final PlayerController player = PlayerController.getInstance();
        List<String> titles = new ArrayList<>();
        for (QueueTrackEntity entry : player.getQueueManager().getEntries()) {
            titles.add(entry.getTitle());
        }
        showHeader(this.activity.getString(R.string.title_queue), null, null);
        showItems(titles, new ItemListener() {
            @Override
            public void onItemClicked(int position) {
                player.playQueuePosition(position, true);
            }
        });
        final ViewGroup items = (ViewGroup) this.activity.findViewById(R.id.page_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            final int position = i;
            items.getChildAt(i).setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    if (position > 0) {
                        menu.add(position, R.id.menu_move_up, 0, R.string.action_move_up).setOnMenuItemClickListener(PlayingQueueHost.this);
                    }
                    if (position < items.getChildCount() - 1) {
                        menu.add(position, R.id.menu_move_down, 1, R.string.action_move_down).setOnMenuItemClickListener(PlayingQueueHost.this);
                    }
                    menu.add(position, R.id.menu_remove, 2, R.string.action_remove).setOnMenuItemClickListener(PlayingQueueHost.this);
                }
            });
        }
    }

    /** Moves or takes out the entry at the item's position (its group), then the player reads its queue again, on the same track. */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        PlayerController player = PlayerController.getInstance();
        AudioQueue queue = player.getQueueManager().queue;
        int position = item.getGroupId();
        if (item.getItemId() == R.id.menu_remove) {
            queue.remove(position);
        } else {
            queue.move(position, item.getItemId() == R.id.menu_move_up ? position - 1 : position + 1);
        }
        player.getQueueManager().goToTrackAtPosition(queue.getPosition(), player.isPlaying(), null);
        load();
        return true;
    }

    @Override
    protected final String getPath() {
        return "/queue";
    }
}
