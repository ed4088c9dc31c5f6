package unnamed;

import android.view.View;

/** The context menu of an item kind. */
public interface MenuDescriptor<T> {
    void showMenu(T item, View anchor);
}
