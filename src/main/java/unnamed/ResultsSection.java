package unnamed;

import deezer.android.app.R;

/**
 * The band over the results that tells that the request failed and the results shown are the ones
 * kept from before; a tap asks again.
 */
public final class ResultsSection extends Section {
    private ResultsData data;

    public final void update(ViewState config, ResultsData data) {
        this.data = config.isOffline() && data.error != null ? data : null;
    }

    @Override
    public int getItemCount() {
        return this.data == null ? 0 : 1;
    }

    @Override
    public Object getItem(int i) {
        return this.data.search.text;
    }

    @Override
    public int getViewType(int i) {
        return R.id.view_type_suggest_headband;
    }

    @Override
    public String getKey(int i) {
        return "suggest_headband";
    }
}
