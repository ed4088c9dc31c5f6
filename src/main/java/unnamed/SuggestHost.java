package unnamed;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.SearchRecentSuggestions;
import android.support.annotation.NonNull;

import com.fasterxml.jackson.databind.JsonNode;
import com.garlemex.core.sponge.exceptions.SpongeExceptions;

import deezer.android.app.DZMidlet;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The search's link to the app: asks the API for the suggestions of a query, looks up the
 * searched queries of the history that match it, and keeps searched queries in that history (the
 * searchable's recent suggestions provider). Answers go to the listener of the running search.
 */
public class SuggestHost extends HostComponents {
    final SearchRecentSuggestions queryStore;
    final String sessionId = UUID.randomUUID().toString();
    private final Context context;
    QueryListener listener;

    public SuggestHost(@NonNull Context context, @NonNull SearchableInfo searchableInfo) {
        super(context);
        this.context = context;
        this.queryStore = new SearchRecentSuggestions(context, searchableInfo.getSuggestAuthority(), 1);
    }

    /** The suggestions for the query, from the network. */
    final Observable<SuggestionResult> suggest(@NonNull SearchQuery query) {
        RequestOrigin origin = this.components.cacheStore;
        RequestBuilder builder = RequestBuilder.create(new SuggestRequestParams(origin.userId, origin.country, origin.language,
                origin.deviceId, origin.platform, origin.appVersion, query.query, this.sessionId))
                .withArgs2(StringKeys.SEARCH_QUERY, new Object[]{query.query});
        builder.policy = NetworkPolicy.networkOnly();
        return DZMidlet.instance.components.requestManager.execute(builder.<JsonNode>build()).map(new Function<JsonNode, SuggestionResult>() {
            @Override
            public SuggestionResult apply(JsonNode answer) {
                return new SuggestionMapper().transform(answer);
            }
        });
    }

    /**
     * The searches that are trending now, from the network; blocks until they are there, so it
     * is called off the main thread (which delivers the answer).
     */
    final List<TrendingSearch> loadTrendingSearches() {
        RequestBuilder builder = RequestBuilder.create(new RequestSpec(HttpMethod.GET, "/search/trending").param("user_id", this.components.cacheStore.userId));
        builder.policy = NetworkPolicy.networkOnly();
        JsonNode answer = DZMidlet.instance.components.requestManager.execute(builder.<JsonNode>build()).blockingFirst();
        List<TrendingSearch> trendings = new ArrayList<>();
        for (JsonNode trending : answer.path("data")) {
            trendings.add(new TrendingSearch(trending.path("query").asText()));
        }
        return trendings;
    }

    /** Looks up the searched queries that match the query (all of them for an empty one). */
    final void postQuery(@NonNull SearchableInfo searchableInfo, @NonNull SearchQuery query) {
        Uri uri = new Uri.Builder().scheme("content").authority(searchableInfo.getSuggestAuthority())
                .appendPath(SearchManager.SUGGEST_URI_PATH_QUERY).build();
        Cursor cursor = this.context.getContentResolver().query(uri, null, searchableInfo.getSuggestSelection(), new String[]{query.query}, null);
        if (cursor != null && this.listener != null) {
            this.listener.onHistory(query, new HistoryResult(cursor));
        }
    }

    /** Hands the answer of a query's cache-only suggest request to the search's listener. */
    static final class HostCallback implements ResultCallback2<SuggestionResult> {
        private final SuggestHost host;
        private final SearchQuery query;

        HostCallback(SuggestHost host, SearchQuery query) {
            this.host = host;
            this.query = query;
        }

        @Override
        public final void onSuccess(@NonNull SuggestionResult result) {
            if (this.host.listener != null) {
                this.host.listener.onResult(this.query, result);
            }
        }

        @Override
        public final void onError(@NonNull SpongeExceptions errors) {
            if (this.host.listener != null) {
                this.host.listener.onNoResult(this.query);
            }
        }

        @Override
        public final void onEvent(int id) {
        }
    }
}
