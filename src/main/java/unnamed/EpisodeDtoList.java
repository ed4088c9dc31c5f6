package unnamed;

import java.util.ArrayList;

/**
 * A list of episode DTOs.
 */
public class EpisodeDtoList<T> extends ArrayList<T> {
}
