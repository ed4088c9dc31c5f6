package unnamed;

/**
 * Maps artist DTOs to artists keyed by their id.
 */
public final class ArtistMapper extends EntityMapper<ArtistDto, Artist, PagedList<ArtistDto>> {
    public static Artist buildArtist(ArtistDto artistDto) {
        Artist artist = new Artist(artistDto.id);
        artist.applyDto(artistDto);
        return artist;
    }

    @Override
    public final Object transform(Object object) {
        return buildArtist((ArtistDto) object);
    }
}
