package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A list to pick one item of, shown in a dialog (DialogHelper.showPicker) in the context given:
 * load() fills it, and it tells what it shows while empty.
 */
public abstract class BaseListPicker {
    public Context context;

    public abstract void load();

    public abstract CharSequence getEmptyMessage();

    /** The item picked, or null. */
    public abstract Object getSelectedItem();

    /** The list, as the dialog shows it. */
    abstract View createView(Context context);
}
