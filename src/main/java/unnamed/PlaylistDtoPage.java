package unnamed;

/**
 * A page of playlist DTOs as the API lists them.
 */
public class PlaylistDtoPage extends PagedList<PlaylistDto> {
}
