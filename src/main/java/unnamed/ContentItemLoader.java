/*
 * Turns a timed container id into a timed content item and returns it as an ObservableSource,
 * ready for use in a flatMap. For the container type, it picks the cache table, backend
 * observable, mapper and projection columns, and hands them to ContentDataSources.loadContent. The
 * original timestamp is then attached again. Errors are swallowed and only the first item is kept,
 * so each input yields one item or none.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class ContentItemLoader implements Function<
        TimedItem<ContainerId>, ObservableSource<TimedItem<ContainerContent>>> {

    final ContentRepository contentRepository;

    public ContentItemLoader(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public final ObservableSource<TimedItem<ContainerContent>> apply(TimedItem<ContainerId> o) {
        final TimedItem timedContainer = o;

        ContentDataSources dataSources = contentRepository.dataSources;
        ContainerId it = (ContainerId) timedContainer.item();

        final CacheStore cacheStore = dataSources.config.cacheStore;
        final String contentId = it.contentId;
        final PlayableItem.ContainerType containerType = it.containerType;

        Observable loadContent;

        switch (containerType) {
            case Album:
            case ChannelAlbum:
                // Album and channel album share the album table and album source. The mapper is
                // applied to a cached row only, because the backend album observable is passed in
                // unmapped.
                loadContent = dataSources.loadContent(contentId, new AlbumMapper(),
                        (Table) cacheStore.albums, dataSources.albumDataSource.getAlbum(contentId),
                        ContainerContent.Type.ALBUM, AlbumTable.ColumnNames.ALBUM);
                break;
            case Playlist:
            case ChannelPlaylist:
                // For playlists, the backend result goes through the same mapper as cached rows,
                // so both paths emit the same type. The projection covers the playlist and tracks
                // columns.
                loadContent = dataSources.loadContent(contentId, new SimplePlaylistMapper(),
                        (Table) cacheStore.playlists, dataSources.playlistDataSource.getPlaylist(contentId).map(TransformerFunction.of(
                                new SimplePlaylistMapper())), ContainerContent.Type.PLAYLIST, PlaylistTable.ColumnNames.PLAYLIST,
                        PlaylistTable.ColumnNames.TRACKS);
                break;
            case ChannelArtist:
                loadContent = dataSources.loadContent(contentId, new RequestBuilder2(), (Table) cacheStore
                        .artists,
                        dataSources.artistDataSource.getArtist(contentId), ContainerContent.Type.ARTIST,
                        ArtistTable.ColumnNames.ARTIST);
                break;
            case TalkShow:
            case TalkTrack:
                // Talk shows and talk tracks both load the show under the same content id.
                loadContent = dataSources.loadContent(contentId, new ShowMapper(), (Table) cacheStore.talkShows,
                        dataSources.talkDataSource.getShow(contentId), ContainerContent.Type.TALK,
                        TalkShowTable.ColumnNames.SHOW);
                break;
            case ChannelFlow:
                loadContent = dataSources.loadContent(contentId, new UserMapper(), (Table) cacheStore.flows,
                        dataSources.flowDataSource.getFlow(contentId), ContainerContent.Type.FLOW,
                        FlowTable.ColumnNames.FLOW);
                break;
            case ChannelTheme:
                // The theme is fetched with the boolean flag set to true. As with playlists, the
                // result is mapped on both the cached and the backend path.
                loadContent = dataSources.loadContent(contentId, new ThemeRadioMapper2(), (Table) cacheStore.themes,
                        dataSources.themeDataSource.getTheme(contentId, true).map(TransformerFunction.of(new ThemeRadioMapper2())),
                        ContainerContent.Type.THEME, ThemeTable.ColumnNames.THEME);
                break;
            case Livestream:
                // Livestreams pass no transformer and no projection columns, so a cached row is
                // emitted exactly as read.
                loadContent = dataSources.loadContent(contentId, null, (Table) cacheStore.livestreams,
                        dataSources.liveDataSource.getLivestream(contentId), ContainerContent.Type.LIVESTREAM);
                break;
            default:
                // Any other container type yields no item rather than an error.
                loadContent = Observable.empty();
        }
        // onErrorResumeNext turns a failed load into an empty result, and firstElement keeps only
        // the first emission. For example, an input stamped 120 s for an album yields at most one
        // content item, also stamped 120 s.
        final Maybe<TimedItem<ContainerContent>> traitOrGenre = loadContent.map(new Function<ContainerContent, TimedItem<ContainerContent>>() {

            @Override
            public final TimedItem<ContainerContent> apply(ContainerContent it) {
                return TimedItem.create(timedContainer.timestampInSec(), it);
            }
        }).onErrorResumeNext(Observable.empty()).firstElement();
        // Converted back to an observable to satisfy the ObservableSource return type.
        return traitOrGenre.toObservable();
    }
}
