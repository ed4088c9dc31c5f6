/*
 * Holder for labs list rows, created by inflating LabsItemBinding into the container and wrapping
 * the binding's root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ItemViewHolder extends ItemList.Holder {

  private ItemViewHolder(View view) {
    super(view);
  }

  public static ItemViewHolder create(LayoutInflater inflater, ViewGroup container) {
    return new ItemViewHolder(
        ((DataBindingBase) (Object) LabsItemBinding
            .inflate(inflater, container))
            .root
    );
  }
}
