package unnamed;

import java.util.List;

/**
 * A page that the API composes of sections.
 */
public class DynamicPage {
    public String id;
    public String title;
    public List<DynamicPageSection> sections;
}
