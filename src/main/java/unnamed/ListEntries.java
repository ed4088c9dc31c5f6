package unnamed;

import java.util.ArrayList;

/**
 * A list of entries as the API answers it.
 */
public class ListEntries extends ArrayList<ListEntry> {
}
