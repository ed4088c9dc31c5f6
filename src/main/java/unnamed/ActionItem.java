package unnamed;

import deezer.android.app.R;

/**
 * A row of the labs screen that performs its action when it is tapped.
 */
public final class ActionItem extends ListItem {
    final CharSequence title;
    final ContextAction action;

    public ActionItem(CharSequence title, ContextAction action) {
        this.title = title;
        this.action = action;
    }

    @Override
    public int getViewType() {
        return R.layout.labs_action_item;
    }
}
