package unnamed;

import java.util.ArrayList;

/**
 * A list of show DTOs.
 */
public class ShowDtoList<T> extends ArrayList<T> {
}
