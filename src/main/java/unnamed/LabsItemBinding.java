package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import deezer.android.app.R;

/**
 * The binding of a labs row (labs_item): its root is the feature's switch, with its title.
 */
public final class LabsItemBinding extends DataBindingBase {
    private LabsItemBinding(View root) {
        super(root);
    }

    public static LabsItemBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return new LabsItemBinding(inflater.inflate(R.layout.labs_item, container, false));
    }
}
