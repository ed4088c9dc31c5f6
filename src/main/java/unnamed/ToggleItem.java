package unnamed;

import deezer.android.app.R;

/**
 * A row of the labs screen that turns a feature on or off: the listener answers the state that
 * the switch keeps.
 */
public final class ToggleItem extends ListItem {
    final CharSequence title;
    boolean checked;
    final Listener listener;

    public ToggleItem(CharSequence title, boolean checked, Listener listener) {
        this.title = title;
        this.checked = checked;
        this.listener = listener;
    }

    @Override
    public int getViewType() {
        return R.layout.labs_item;
    }

    public interface Listener {
        boolean onToggle(boolean value);
    }
}
