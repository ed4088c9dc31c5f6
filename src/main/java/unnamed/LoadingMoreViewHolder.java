package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import deezer.android.app.R;

/** The footer of a list with more to load: a spinner while loading, else a tap loads more. */
public final class LoadingMoreViewHolder extends BaseViewHolder implements View.OnClickListener {
    private final LoadMoreListener listener;
    private final View progress;

    private LoadingMoreViewHolder(View view, LoadMoreListener listener) {
        super(view);
        this.listener = listener;
        this.progress = view.findViewById(android.R.id.progress);
        view.setOnClickListener(this);
    }

    public static LoadingMoreViewHolder inflate(LayoutInflater inflater, ViewGroup parent, LoadMoreListener listener) {
        return new LoadingMoreViewHolder(inflater.inflate(R.layout.item_loading_content_page_composable, parent, false), listener);
    }

    public final void bind(boolean loading) {
        this.progress.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        this.listener.loadMore();
    }
}
