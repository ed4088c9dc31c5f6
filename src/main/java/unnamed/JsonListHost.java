package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import deezer.android.app.R;

/**
 * A page that lists the items read from its data source, one a row of the row layout, each row
 * bound by the page.
 */
public abstract class JsonListHost extends FragmentHost {
    protected final List<JsonNode> items = new ArrayList<>();
    private final int rowLayout;

    protected JsonListHost(int rowLayout) {
        this.rowLayout = rowLayout;
    }

    /** Shows the item in its row and tells what a tap on the row does. */
    protected abstract void bindRow(View row, JsonNode item);

    @Override
    protected final HostedFragment createFragment() {
        return new ListFragment();
    }

    @Override
    protected final void attachFragment(Fragment fragment) {
        RecyclerView list = (RecyclerView) fragment.getView();
        list.setLayoutManager(new LinearLayoutManager(this.activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindRow(holder.itemView, items.get(position));
            }
        });
    }

    @Override
    protected final void onCreateFinished() {
    }

    /** The list of the items. */
    public static final class ListFragment extends HostedFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_recycler_view, container, false);
        }
    }
}
