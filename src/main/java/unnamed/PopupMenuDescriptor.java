package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

/** A context menu that pops up at its anchor, with the item's title over it. */
public abstract class PopupMenuDescriptor<T> implements MenuDescriptor<T> {
    private final Context context;

    protected PopupMenuDescriptor(Context context) {
        this.context = context;
    }

    protected abstract String getTitle(T item);

    @Override
    public final void showMenu(T item, View anchor) {
        PopupMenu menu = new PopupMenu(this.context, anchor);
        menu.getMenu().add(getTitle(item)).setEnabled(false);
        menu.show();
    }
}
