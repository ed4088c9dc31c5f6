package unnamed;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the binding of a layout into a parent, leaving the attaching to the parent's owner.
 */
public final class BindingInflater {

    private BindingInflater() {
    }

    public static ViewDataBinding inflate(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }
}
