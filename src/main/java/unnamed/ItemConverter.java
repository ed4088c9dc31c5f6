/*
 * Converts typed list entries into ContentValue objects, each pairing a built domain object with
 * the entry's type. transform switches on each entry's type and calls a static builder for tracks,
 * albums, playlists, shows, radios and users. RAW values are kept unchanged. Every other type goes
 * through the injected raw parser.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class ItemConverter implements Transformer<ListEntries, List<ContentValue>>
{
    private final RequestBuilder2 showMapper;
    private final AlbumMapper albumMapper;
    private final SimplePlaylistMapper artistMapper;
    private final TrackUpdater trackMapper;
    private final ShowMapper playlistMapper;
    private final ThemeRadioMapper2 radioMapper;
    private final UserMapper userMapper;
    private final SingleDynamicItemParser rawMapper;

    public ItemConverter(@NonNull final RequestBuilder2 showMapper, @NonNull final  AlbumMapper albumMapper, @NonNull final  SimplePlaylistMapper artistMapper, @NonNull final  TrackUpdater trackMapper, @NonNull final  ShowMapper playlistMapper, @NonNull final  ThemeRadioMapper2 radioMapper, @NonNull final  UserMapper userMapper, @NonNull final  SingleDynamicItemParser rawMapper)
    {
        this.showMapper = showMapper;
        this.albumMapper = albumMapper;
        this.artistMapper = artistMapper;
        this.trackMapper = trackMapper;
        this.playlistMapper = playlistMapper;
        this.radioMapper = radioMapper;
        this.userMapper = userMapper;
        this.rawMapper = rawMapper;
    }

    /**
     * Returns null for a null input and an empty list for an empty one. Output order and size
     * match the input, with one ContentValue per entry.
     */
    @Override
    public List<ContentValue> transform(ListEntries value)
    {
        List<ContentValue> items = null;
        if (value != null)
        {
            items = new ArrayList<>(value.size());
            for (ListEntry wrapper : value)
            {
                Object underlying = null;
                // Each case casts wrapper.value to the class its builder expects. A value of
                // another class throws ClassCastException and aborts the whole list.
                switch (wrapper.type)
                {
                    case TRACK_DTO:
                        underlying = RequestBuilder2.buildTrack((TrackDto) wrapper.value);
                        break;
                    case ALBUM:
                        underlying = AlbumMapper.buildAlbum((AlbumDto) wrapper.value);
                        break;
                    case SIMPLE_PLAYLIST:
                        underlying = SimplePlaylistMapper.buildPlaylist((ItemRecord) wrapper.value);
                        break;
                    case TRACK:
                        underlying = TrackUpdater.updateTrack((TrackRecord) wrapper.value);
                        break;
                    case SHOW:
                        underlying  = ShowMapper.buildShow((ShowDto) wrapper.value);
                        break;
                    case RADIO:
                        underlying = ThemeRadioMapper2.buildRadio((RadioRecord) wrapper.value);
                        break;
                    case USER:
                        underlying = UserMapper.createUser((UserRecord) wrapper.value);
                        break;
                    case RAW:
                        underlying = wrapper.value;
                        break;
                    // Any type without its own case, such as PASSTHROUGH, lands here, so its value
                    // must be a JsonResponse.
                    default:
                        underlying = rawMapper.transform((JsonResponse) wrapper.value);
                }
                // The original type is stored beside the built object so consumers can tell how to
                // cast it back.
                items.add(new ContentValue(underlying, wrapper.type));
            }
        }
        return items;
    }
}
