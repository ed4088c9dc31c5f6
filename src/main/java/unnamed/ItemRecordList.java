package unnamed;

import java.util.ArrayList;

/**
 * A list of playlist items.
 */
public class ItemRecordList<T> extends ArrayList<T> {
}
