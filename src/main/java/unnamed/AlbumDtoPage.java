package unnamed;

/**
 * A page of album DTOs as the API lists them.
 */
public class AlbumDtoPage extends PagedList<AlbumDto> {
}
