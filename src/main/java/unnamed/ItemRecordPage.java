package unnamed;

import java.util.List;

/**
 * A page of playlist items as the API lists them.
 */
public class ItemRecordPage<T, L extends List<T>> extends PagedList<T> {
}
