package unnamed;

/**
 * A page of theme radios as the API lists them.
 */
public class ThemeRadioItemDtoPage extends PagedList<ThemeRadioItemDto> {
}
