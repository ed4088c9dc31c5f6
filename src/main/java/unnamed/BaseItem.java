/*
 * Joins data-binding change notification with the Item contract for concrete items.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;

public abstract class BaseItem<Binding extends ViewDataBinding, B extends BaseItem<Binding, B>> extends BaseObservable implements Item<Binding, B> {
}
