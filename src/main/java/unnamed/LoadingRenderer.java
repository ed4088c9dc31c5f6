package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import deezer.android.app.R;

/** The row of a list that loads: a spinner. */
public final class LoadingRenderer extends ItemRenderer<Object> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading_content_page_composable, parent, false));
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, Object item) {
        holder.itemView.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    protected CharSequence getText(Object item) {
        return null;
    }

    @Override
    protected void onClick(android.view.View view, Object item) {
    }
}
