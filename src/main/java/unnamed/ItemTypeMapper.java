/*
 * Wraps a list entry into a TypedItem that pairs a built domain object with the ItemKind of the
 * same name. wrapItem is static and calls each type's static builder. transform casts its input
 * and hands it to wrapItem.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class ItemTypeMapper implements Transformer
{
    @NonNull
    private final AlbumMapper albumMapper = new AlbumMapper();
    @NonNull
    private final SimplePlaylistMapper artistMapper = new SimplePlaylistMapper();
    @NonNull
    private final RequestBuilder2 episodeMapper = new RequestBuilder2();
    @NonNull
    private final ThemeRadioMapper2 radioMapper = new ThemeRadioMapper2();
    @NonNull
    private final UserMapper userMapper = new UserMapper();
    @NonNull
    private final ShowMapper playlistMapper = new ShowMapper();
    @NonNull
    private final TrackUpdater trackMapper = new TrackUpdater();

    /**
     * The value must have the class its case casts to, or a ClassCastException follows. RAW and
     * PASSTHROUGH values are stored unchanged.
     */
    public static TypedItem wrapItem(ListEntry record)
    {
        Object underlying = null;
        TypedItem.ItemKind wrapper = null;

        switch (record.type)
        {
            case TRACK_DTO:
                underlying = RequestBuilder2.buildTrack((TrackDto) record.value);
                wrapper = TypedItem.ItemKind.TRACK_DTO;
                break;
            case ALBUM:
                underlying = AlbumMapper.buildAlbum((AlbumDto) record.value);
                wrapper = TypedItem.ItemKind.ALBUM;
                break;
            case SIMPLE_PLAYLIST:
                underlying = SimplePlaylistMapper.buildPlaylist((ItemRecord) record.value);
                wrapper = TypedItem.ItemKind.SIMPLE_PLAYLIST;
                break;
            case TRACK:
                underlying = TrackUpdater.updateTrack((TrackRecord) record.value);
                wrapper = TypedItem.ItemKind.TRACK;
                break;
            case SHOW:
                underlying = ShowMapper.buildShow((ShowDto) record.value);
                wrapper = TypedItem.ItemKind.SHOW;
                break;
            case RADIO:
                underlying = ThemeRadioMapper2.buildRadio((RadioRecord) record.value);
                wrapper = TypedItem.ItemKind.RADIO;
                break;
            case USER:
                underlying = UserMapper.createUser((UserRecord) record.value);
                wrapper = TypedItem.ItemKind.USER;
                break;
            case RAW:
                underlying = record.value;
                wrapper = TypedItem.ItemKind.RAW;
                break;
            case PASSTHROUGH:
                underlying = record.value;
                wrapper = TypedItem.ItemKind.PASSTHROUGH;
                break;
            // Unlike ItemConverter, which sends unlisted types to a raw parser, this mapper throws
            // for them. Adding a new entry type therefore needs a new case here.
            default:
                throw new UnsupportedOperationException("UnknownItem type not supported: " + record.type);
        }

        return new TypedItem(wrapper, underlying);
    }

    @Override
    public Object transform(Object value)
    {
        return wrapItem((ListEntry) value);
    }
}
