package unnamed;

import android.support.v7.widget.RecyclerView;

import deezer.android.app.R;

/**
 * A content fragment whose view holds a list ({@code R.id.list}) that shows the adapter it is
 * handed once the view exists.
 */
public abstract class RecyclerViewContentFragment extends BaseContentFragment implements AdapterReceiver {
    @Override
    public void setAdapter(AdapterWrapper adapter) {
        ((RecyclerView) getView().findViewById(R.id.list)).setAdapter(adapter.adapter);
    }
}
