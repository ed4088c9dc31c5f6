package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * A list fragment whose list a page presenter fills.
 */
public abstract class RecyclerFragment extends BaseRecyclerFragment {
    /** The presenter that fills the list, and reloads it on a refresh. */
    FragmentPagePresenter<?> presenter;

    @Override
    protected void onRecyclerViewCreated(RecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);
        recyclerView.setAdapter(this.presenter.adapter);
    }
}
