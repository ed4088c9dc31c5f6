package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list that the API answers: its items ("data") and the total count of the list.
 */
public class PagedList<T> {
    public List<T> data = new ArrayList<>();
    public int total;

    public static <T> PagedList<T> of(List<T> items, int total) {
        PagedList<T> page = new PagedList<>();
        page.data = items;
        page.total = total;
        return page;
    }
}
