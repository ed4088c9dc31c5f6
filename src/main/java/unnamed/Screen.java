package unnamed;

/**
 * A screen (an activity) that hosts page contents: each content it makes works in it as its
 * activity.
 */
public interface Screen {
}
