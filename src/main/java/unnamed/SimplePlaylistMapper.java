/*
 * Builds a Playlist from an ItemRecord keyed by its id; a null id is rejected.
 */
package unnamed;

public final class SimplePlaylistMapper extends EntityMapper<ItemRecord, Playlist, ItemRecordPage<ItemRecord, ItemRecordList<ItemRecord>>> {
    public static Playlist buildPlaylist(ItemRecord itemRecord) {
        if (itemRecord.id == null) {
            throw new IllegalArgumentException("Cannot build an playlist without an id");
        }
        Playlist playlist = PlaylistFactory.create(itemRecord.id);
        // The record is applied with the PRIMARY and SECONDARY update options.
        playlist.applyRecord(itemRecord, UpdateOption.PRIMARY, UpdateOption.SECONDARY);
        return playlist;
    }

    @Override
    public final Object transform(Object object) {
        return buildPlaylist((ItemRecord) object);
    }
}
