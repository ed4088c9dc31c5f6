package unnamed;

/**
 * A page of show items as the API lists them.
 */
public class ShowItemDtoPage extends PagedList<ShowItemDto> {
}
