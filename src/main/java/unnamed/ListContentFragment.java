package unnamed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A page's content as a vertical list, of the adapter that the page hands it. */
public final class ListContentFragment extends ContentFragment implements AdapterHolder {
    private RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.list = new RecyclerView(inflater.getContext());
        this.list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return this.list;
    }

    @Override
    public final void setAdapter(AdapterWrapper wrapper) {
        this.list.setAdapter(wrapper.adapter);
    }
}
