package unnamed;

import java.util.List;

/**
 * A page of records as the API lists them, with the type of list that holds them.
 */
public class MapperSpec<T, L extends List<T>> extends PagedList<T> {
}
