package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import deezer.android.app.R;

/**
 * The binding of the lego prototype's layout (prototype__lego), as the data binding build would
 * generate it: its list of bricks and its add, remove and modify buttons; it binds no variable.
 */
public final class PrototypeLegoBinding extends ViewDataBinding {
    public final RecyclerView brickList;
    public final Button addButton;
    public final Button removeButton;
    public final Button modifyButton;

    public PrototypeLegoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.brickList = (RecyclerView) root.findViewById(R.id.brick_list);
        this.addButton = (Button) root.findViewById(R.id.add_button);
        this.removeButton = (Button) root.findViewById(R.id.remove_button);
        this.modifyButton = (Button) root.findViewById(R.id.modify_button);
    }

    /** The layout has no variable: there is nothing to bind. */
    @Override
    protected final void executeBindings() {
    }

    @Override
    public final void invalidateAll() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
