package unnamed;

import java.util.List;

/**
 * A page of episode DTOs as the API lists them.
 */
public class EpisodeDtoPage<T, L extends List<T>> extends PagedList<T> {
}
