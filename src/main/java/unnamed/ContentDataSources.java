/*
 * Holds one data source per content kind, plus the app components, and offers loadContent, which
 * prefers a cached database row over a backend observable. loadContent builds a query on the cache
 * table that filters on its id column, applies a projection of the given columns and reads a
 * single result. On a hit, the row goes through the optional transformer and replaces the backend
 * observable with a one-item observable. On either path, each emitted item is wrapped as
 * ContainerContent of the given type.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class ContentDataSources {

    @NonNull
    final AppComponents config;

    @NonNull
    final AlbumDataSource albumDataSource;

    @NonNull
    final ArtistDataSource artistDataSource;

    @NonNull
    final FlowDataSource flowDataSource;

    @NonNull
    final TalkDataSource talkDataSource;

    @NonNull
    final LiveDataSource liveDataSource;

    @NonNull
    final ThemeDataSource themeDataSource;

    @NonNull
    final PlaylistDataSource playlistDataSource;

    public ContentDataSources(@NonNull AppComponents config, @NonNull AlbumDataSource albumDataSource,
            @NonNull
                    ArtistDataSource artistDataSource, @NonNull FlowDataSource flowDataSource, @NonNull TalkDataSource talkDataSource,
            @NonNull LiveDataSource liveDataSource, @NonNull ThemeDataSource themeDataSource,
            @NonNull PlaylistDataSource playlistDataSource) {
        this.config = config;
        this.albumDataSource = albumDataSource;
        this.artistDataSource = artistDataSource;
        this.flowDataSource = flowDataSource;
        this.talkDataSource = talkDataSource;
        this.liveDataSource = liveDataSource;
        this.themeDataSource = themeDataSource;
        this.playlistDataSource = playlistDataSource;
    }

    /**
     * Emits the cached content with the given id when present, otherwise the
     * content of the given backend source.
     */
    final <S, T> Observable<ContainerContent> loadContent(String id,
            @Nullable
                    Transformer<S, T> transformer, Table<S, String> cachedStore,
            Observable<T> backendStore, final ContainerContent.Type contentType, Column... states) {

        // The varargs columns become the projection modifier that is applied after the id filter
        // below.
        final QueryModifier.Projection state = new QueryModifier.Projection(states);

        final QueryBuilder filterByContentId = QueryBuilder.from(cachedStore);

        // Filters on the table's id column with a bound parameter. For id "42" and an id column
        // named "_id", the clause is "_id=?" with the single argument "42".
        filterByContentId.where(new SelectQuery[]{new SelectQuery(new StringBuilder()
                .append(((BaseTable) cachedStore).getIdColumn().name)
                .append("=?")
                .toString(), new String[]{String.valueOf(id)})});
        QueryBuilder filteredState = filterByContentId;

        // The loop runs exactly once (index 0), so the one projection modifier is applied to the
        // filtered query; calls indexes that one-element array.
        for (int index = 0, calls = 0; index <= 0; ++index) {
            final QueryModifier[] modifiers = new QueryModifier[]{state};

            filteredState = modifiers[calls].apply(filteredState);
            ++calls;
        }

        // The cache table must extend BaseTable, because this cast and the id-column lookup above
        // throw ClassCastException otherwise.
        final Object dbContent = ((BaseTable) cachedStore).querySingle(filteredState);

        // On a cache hit the caller's backend observable is replaced and is not subscribed here.
        // On a miss it is used unchanged.
        if (dbContent != null) {

            final Object sortedDbContent;

            final Object obj;

            // Without a transformer the raw row is emitted as read. The casts to S and T are
            // unchecked, so a type mismatch shows up as a ClassCastException later rather than
            // here.
            if (transformer != null) {
                obj = transformer.transform((S) dbContent);
            } else {
                obj = dbContent;
            }
            sortedDbContent = obj;

            backendStore = Observable.just((T) sortedDbContent);
        }

        // Every item, whether cached or from the backend, gets the same fixed content type that
        // was passed in.
        final Observable<ContainerContent> data = backendStore.map(new Function<T, ContainerContent>() {

            @Override
            public final ContainerContent apply(T it) {
                return new ContainerContent(contentType, it);
            }
        });
        return data;
    }
}
