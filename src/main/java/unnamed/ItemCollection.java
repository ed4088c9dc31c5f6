package unnamed;

import java.util.ArrayList;

/**
 * A cached list of wrapped entries, as its answer holds it.
 */
public class ItemCollection extends ArrayList<ItemWrapper<ListEntry>> {
}
