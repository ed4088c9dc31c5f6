package unnamed;

/**
 * Maps album DTOs to albums keyed by their id.
 */
public final class AlbumMapper extends EntityMapper<AlbumDto, Album, AlbumDtoPage> {
    public static Album buildAlbum(AlbumDto albumDto) {
        // A null id throws instead of creating an entity without an id.
        if (albumDto.id == null) {
            throw new IllegalArgumentException("Cannot build an album without an id");
        }
        Album album = new Album(albumDto.id);
        album.applyDto(albumDto);
        return album;
    }

    @Override
    public final Object transform(Object object) {
        return buildAlbum((AlbumDto) object);
    }
}
