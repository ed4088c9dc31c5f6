package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A row of a BaseListAdapter's list. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
