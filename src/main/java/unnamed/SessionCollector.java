package unnamed;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

/**
 * Loads the editorials of the user's session once, for the menus that list their new releases and
 * charts, until it is refreshed.
 */
public final class SessionCollector extends ListSource<ReleaseSummary> {
    private List<ReleaseSummary> editorials;

    /** Answers with the editorials, loading them when none are kept. */
    public final void fetch(@NonNull final Loader.Callback<List<ReleaseSummary>> callback) {
        if (this.editorials != null) {
            callback.onSuccess(this.editorials);
            return;
        }
        addListener(new SourceListener<ReleaseSummary>() {
            @Override
            public void onFailure() {
                removeListener(this);
                callback.onError(new LoadError("Unable to load the editorials"));
            }

            @Override
            public void onSuccess(@NonNull List<ReleaseSummary> items) {
                removeListener(this);
                if (items.isEmpty()) {
                    callback.onError(new LoadError("No editorial"));
                    return;
                }
                editorials = items;
                callback.onSuccess(items);
            }
        });
        request("/editorial");
    }

    /** Drops the editorials kept, so the next fetch loads them anew. */
    public final void refresh() {
        this.editorials = null;
    }

    @Override
    final ReleaseSummary read(@NonNull JsonNode item, @NonNull ObjectCodec codec) {
        return new ReleaseSummary(item.path("id").asText());
    }
}
