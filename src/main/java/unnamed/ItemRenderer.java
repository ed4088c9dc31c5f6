package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import deezer.android.app.R;

/** Makes and binds the rows of one view type: a line of text that tells the listener of a tap. */
public abstract class ItemRenderer<T> implements ViewHolderFactory {
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_row, parent, false));
    }

    @SuppressWarnings("unchecked")
    public void bind(RecyclerView.ViewHolder holder, final Object item) {
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(getText((T) item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemRenderer.this.onClick(v, (T) item);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return ItemRenderer.this.onLongClick(v, (T) item);
            }
        });
    }

    protected abstract CharSequence getText(T item);

    protected abstract void onClick(View view, T item);

    /** A long press on the row: true when the row's listener took it; rows of most kinds take none. */
    protected boolean onLongClick(View view, T item) {
        return false;
    }
}
