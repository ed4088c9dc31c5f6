/*
 * Fills a parsed list entry in place with what the local cache already stores for the same item.
 * enrichItem switches on the entry type and looks the item up in the matching CacheStore table.
 * For most types the item then merges the stored copy into itself. Users only take the stored
 * offline flag.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class ItemEnricher
{
    @NonNull
    private final CacheStore dataSource;

    public ItemEnricher(@NonNull final CacheStore dataSource)
    {
        this.dataSource = dataSource;
    }

    /**
     * Mutates record.value and returns nothing. RAW, PASSTHROUGH and any other unlisted type are
     * left untouched.
     */
    public void enrichItem(@NonNull ListEntry record)
    {
        switch (record.type)
        {
            case TRACK_DTO:
            {
                final TrackDto track = (TrackDto) record.value;
                track.mergeStored(dataSource.trackDtos.find(track));
                return;
            }
            case ALBUM:
            {
                final AlbumDto album = (AlbumDto) record.value;
                album.mergeStored(dataSource.albums.find(album));
                return;
            }
            case SIMPLE_PLAYLIST:
            {
                final ItemRecord simplePlaylist = (ItemRecord) record.value;
                simplePlaylist.mergeStored(dataSource.simplePlaylists.find(simplePlaylist));
                return;
            }
            case TRACK:
            {
                final TrackRecord record1 = (TrackRecord) record.value;
                record1.mergeStored(dataSource.tracks.find(record1));
                // The status is recomputed after the merge so that it reflects the stored fields
                // as well as the fresh ones.
                record1.status = TrackRecord.computeStatus(record1);
                return;
            }
            case SHOW:
            {
                final ShowDto playlist = (ShowDto) record.value;
                playlist.mergeStored(dataSource.shows.find(playlist));
                return;
            }
            case RADIO:
            {
                final RadioRecord radio = (RadioRecord) record.value;
                radio.mergeStored(dataSource.radios.find(radio));
                return;
            }
            case USER:
            {
                final UserRecord user = (UserRecord) record.value;
                // A user keeps its own offline value if it has no id, has no stored row, or its
                // stored offline flag is null.
                String id = user.id;
                if (id != null)
                {
                    UserRecord storedUser = (UserRecord) dataSource.users.findById(id);
                    Boolean offline = (storedUser == null ? null : storedUser.offline);
                    if (offline != null)
                    {
                        user.offline = offline;
                        return;
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
