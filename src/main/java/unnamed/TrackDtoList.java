package unnamed;

import java.util.ArrayList;

/**
 * A list of track DTOs.
 */
public class TrackDtoList<T> extends ArrayList<T> {
}
