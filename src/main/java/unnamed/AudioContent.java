package unnamed;

/**
 * Audio content that a page shows as one item (a show, an episode): what a click on it tells.
 */
public interface AudioContent {
    CharSequence getTitle();

    String getDescription();

    /** The cover's url. */
    String getCover();

    String getContentType();

    String getContentId();
}
