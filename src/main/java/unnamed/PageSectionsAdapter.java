package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a dynamic page: each section's title, then the titles of its items.
 */
public final class PageSectionsAdapter extends RecyclerView.Adapter<PageSectionsAdapter.RowHolder> {
    static final class RowHolder extends RecyclerView.ViewHolder {
        final TextView text;

        RowHolder(View view) {
            super(view);
            this.text = (TextView) view.findViewById(android.R.id.text1);
        }
    }

    private final List<Object> rows = new ArrayList<>();

    public final void setPage(DynamicPage page) {
        this.rows.clear();
        if (page.sections != null) {
            for (DynamicPageSection section : page.sections) {
                if (section.title != null) {
                    this.rows.add(section.title);
                }
                if (section.items != null) {
                    this.rows.addAll(section.items);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.rows.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Object row = this.rows.get(position);
        // A section's title shows in bold above its items.
        holder.text.setText(row instanceof String ? (String) row : ((DynamicPageItem) row).title);
        holder.text.setTypeface(null, row instanceof String ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
    }
}
