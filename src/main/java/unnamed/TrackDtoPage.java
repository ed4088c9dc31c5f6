package unnamed;

import java.util.List;

/**
 * A page of track DTOs as the API lists them.
 */
public class TrackDtoPage<T, L extends List<T>> extends PagedList<T> {
}
