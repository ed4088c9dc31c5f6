package unnamed;

/**
 * A page as the API answers it: its id and layout, a page of each kind of content, and its
 * sections and dynamic items as JSON.
 */
public class PageResultDto {
    public String id;
    public String layout;
    public TrackDtoPage<TrackDto, TrackDtoList<TrackDto>> trackEntities;
    public AlbumDtoPage albums;
    public ItemRecordPage<ItemRecord, ItemRecordList<ItemRecord>> playlists;
    public TrackMapperSpec3 tracks;
    public ShowDtoPage<ShowDto, ShowDtoList<ShowDto>> shows;
    public MapperSpec<RadioRecord, MapperSpecBase<RadioRecord>> radios;
    public PagedList<UserRecord> users;
    public JsonResponse sections;
    public JsonResponse dynamicItems;
}
