package unnamed;

import java.util.List;

/**
 * A page of show DTOs as the API lists them.
 */
public class ShowDtoPage<T, L extends List<T>> extends PagedList<T> {
}
