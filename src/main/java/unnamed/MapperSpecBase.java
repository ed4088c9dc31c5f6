package unnamed;

import java.util.ArrayList;

/**
 * A list of records.
 */
public class MapperSpecBase<T> extends ArrayList<T> {
}
