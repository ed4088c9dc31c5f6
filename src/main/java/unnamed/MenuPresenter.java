package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

/** Shows an item's context menu as its descriptor makes it. */
public class MenuPresenter<T> {
    private final MenuDescriptor<T> descriptor;

    public MenuPresenter(@NonNull MenuDescriptor<T> descriptor) {
        this.descriptor = descriptor;
    }

    public void showMenu(@NonNull T item, @NonNull View anchor) {
        this.descriptor.showMenu(item, anchor);
    }
}
