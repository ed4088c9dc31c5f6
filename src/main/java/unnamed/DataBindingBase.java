package unnamed;

import android.view.View;

/**
 * A layout's binding: its root view and the views that it binds.
 */
public abstract class DataBindingBase {
    public final View root;

    protected DataBindingBase(View root) {
        this.root = root;
    }
}
