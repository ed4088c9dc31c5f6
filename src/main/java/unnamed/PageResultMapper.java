/*
 * Converts a PageResultDto into PageContent. Each DTO page is mapped into its typed collection.
 * The dynamic-item JSON is parsed into a cursor, and each item becomes a model through
 * ItemModelMapper. Sections are parsed by ItemListParser and then converted by an ItemConverter
 * that reuses this mapper's own entity mappers together with a SingleDynamicItemParser. All of
 * these objects are built once in the constructor and reused for every transform call.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.ArrayList;

import unnamed.UserSettings.AppSettings;

public final class PageResultMapper implements Transformer {
    @NonNull
    private final RequestBuilder2      trackMapper;
    @NonNull
    private final AlbumMapper          albumMapper;
    @NonNull
    private final SimplePlaylistMapper playlistMapper;
    @NonNull
    private final TrackUpdater         userMapper;
    @NonNull
    private final ShowMapper           showMapper;
    @NonNull
    private final ThemeRadioMapper2    radioMapper;
    @NonNull
    private final UserMapper           chapterMapper;
    @NonNull
    private final ItemListParser       headerMapper;

    @NonNull
    private final ItemConverter        sectionsMapper;

    @NonNull
    private final DynamicItemsParser   dynamicItemsParser;
    @NonNull
    private final ItemModelMapper      itemModelMapper;

    public PageResultMapper(@NonNull CacheStore cacheStore,
                            @NonNull ObjectMapperProvider mapperProvider,
                            @NonNull AppSettings appSettings) {
        // Builds the full default set of mappers from three shared dependencies. cacheStore goes
        // to ItemListParser, mapperProvider goes to both dynamic-item parsers, and appSettings
        // goes to ItemModelMapper.
        this(new RequestBuilder2(), new AlbumMapper(),
                new SimplePlaylistMapper(), new TrackUpdater(),
                new ShowMapper(), new ThemeRadioMapper2(),
                new UserMapper(), new ItemListParser(cacheStore),
                new DynamicItemsParser(mapperProvider), new SingleDynamicItemParser(mapperProvider), new ItemModelMapper(appSettings));
    }

    private PageResultMapper(@NonNull RequestBuilder2 requestBuilder2,
                             @NonNull AlbumMapper albumMapper2,
                             @NonNull SimplePlaylistMapper playlistMapper2,
                             @NonNull TrackUpdater userMapper2,
                             @NonNull ShowMapper showMapper2,
                             @NonNull ThemeRadioMapper2 radioMapper2,
                             @NonNull UserMapper userMapper3,
                             @NonNull ItemListParser headerMapper2,
                             @NonNull DynamicItemsParser DynamicItemsParser,
                             @NonNull SingleDynamicItemParser dynamicItemConverter,
                             @NonNull ItemModelMapper itemModelMapper2) {
        this.trackMapper = requestBuilder2;
        this.albumMapper = albumMapper2;
        this.playlistMapper = playlistMapper2;
        this.userMapper = userMapper2;
        this.showMapper = showMapper2;
        this.radioMapper = radioMapper2;
        this.chapterMapper = userMapper3;
        this.headerMapper = headerMapper2;
        this.dynamicItemsParser = DynamicItemsParser;
        this.itemModelMapper = itemModelMapper2;
        // Must come after the field assignments above because it reads the fields. Moved earlier,
        // it would receive null mappers. The SingleDynamicItemParser is only passed here and is
        // not kept in a field.
        this.sectionsMapper = new ItemConverter
                (this.trackMapper, this.albumMapper,
                this.playlistMapper, this.userMapper,
                this.showMapper, this.radioMapper,
                this.chapterMapper, dynamicItemConverter);
    }

    @Override
    public final Object transform(Object object) {
        ArrayList arrayList;
        PageResultDto result = (PageResultDto) object;
        // RequestBuilder2 produces the track entities and TrackUpdater produces the tracks; both
        // read different fields of the DTO.
        TrackEntityCollection trackEntities = TrackEntityCollection.of(this.trackMapper.transformPage(result.trackEntities));
        AlbumCollection albums = AlbumCollection.of(this.albumMapper.transformPage(result.albums));
        PlaylistCollection playlists = PlaylistCollection.of(this.playlistMapper.transformPage(result.playlists));
        TrackCollection tracks = TrackCollection.of(this.userMapper.transformPage(result.tracks));
        ShowCollection shows = ShowCollection.of(this.showMapper.transformPage(result.shows));
        ThemeRadioCollection radios = ThemeRadioCollection.of(this.radioMapper.transformPage(result.radios));
        UserCollection users = UserCollection.of(this.chapterMapper.transformPage(result.users));
        // Returns null for a null response, an empty body or a parse error. In each of those cases
        // the model list passed to PageContent is null, not empty.
        ItemCursor dpiList = this.dynamicItemsParser.transform(result.dynamicItems);
        if (dpiList != null) {
            arrayList = new ArrayList(dpiList.getCount());
            for (int i = 0; i < dpiList.getCount(); i++) {
                // The cursor must be moved before getCurrent is read. A cursor holding three items
                // yields three models in cursor order.
                dpiList.moveToPosition(i);
                arrayList.add(this.itemModelMapper.toModel((DynamicPageItem) dpiList.getCurrent()));
            }
        } else {
            arrayList = null;
        }
        // Arguments follow PageContent's constructor order: id, sections, then playlists, track
        // entities, albums, tracks, shows, radios, users, models and layout. Any reordering must
        // match that constructor.
        return new PageContent(result.id, this.sectionsMapper.transform(this.headerMapper.transform(result.sections)), playlists, trackEntities, albums, tracks, shows, radios, users, arrayList, result.layout);
    }
}
