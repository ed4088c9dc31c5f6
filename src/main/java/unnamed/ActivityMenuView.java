package unnamed;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

import deezer.android.app.R;

/**
 * A playlist's menu as a popup on the screen's view: its edit entry is the screen's menu action
 * 21 (edit the playlist's tracks).
 */
public final class ActivityMenuView implements MenuView {
    private final BaseActivity activity;

    public ActivityMenuView(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showMenu(final TalkShowPlaylist playlist, View anchor) {
        PopupMenu menu = new PopupMenu(this.activity, anchor);
        menu.getMenu().add(0, 21, 0, R.string.action_edit);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return activity.onMenuAction(activity, new MenuAction(item.getItemId(), playlist));
            }
        });
        menu.show();
    }
}
