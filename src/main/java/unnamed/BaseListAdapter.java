package unnamed;

import android.support.v7.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import deezer.android.app.R;

/**
 * A list's adapter in one of its states: 1 shows its data rows; 4 (an error), 8 (loading) and 16
 * (empty) show one row that tells so.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int state;
    public int errorCode;

    protected BaseListAdapter(int state) {
        this.state = state;
    }

    public abstract int getDataItemCount();

    public abstract int getDataItemViewType(int position);

    /** Switches to the state; false when the adapter is in it already. */
    public final boolean setState(int state) {
        if (this.state == state) {
            return false;
        }
        this.state = state;
        notifyDataSetChanged();
        return true;
    }

    @Override
    public int getItemCount() {
        return this.state == 1 ? getDataItemCount() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.state) {
            case 1:
                return getDataItemViewType(position);
            case 4:
                return R.id.view_type_error;
            case 16:
                return R.id.view_type_empty;
            default:
                return R.id.view_type_loading;
        }
    }

    public void bindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }
}
