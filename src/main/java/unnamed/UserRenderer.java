package unnamed;

import android.view.View;

public class UserRenderer extends ItemRenderer<User> {
    final UserItemListener listener;

    public UserRenderer(UserItemListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    protected CharSequence getText(User item) {
        return item.getDisplayName();
    }

    @Override
    protected void onClick(View view, User item) {
        this.listener.onItemClick(item);
    }
}
