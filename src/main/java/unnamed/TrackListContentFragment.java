package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import deezer.android.app.R;

/**
 * A content fragment that lists tracks in one column, with the adapter that it is handed.
 */
public class TrackListContentFragment extends BaseContentFragment implements AdapterReceiver {
    private RecyclerView recyclerView;
    private AdapterWrapper adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_recycler_view, container, false);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (this.adapter != null) {
            this.recyclerView.setAdapter(this.adapter.adapter);
        }
        return this.recyclerView;
    }

    @Override
    public final void setAdapter(AdapterWrapper adapter) {
        this.adapter = adapter;
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(adapter.adapter);
        }
    }
}
