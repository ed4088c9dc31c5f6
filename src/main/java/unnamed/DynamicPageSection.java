package unnamed;

import java.util.List;

/**
 * A section of a dynamic page: its type (how it shows its items), title and items.
 */
public class DynamicPageSection {
    public String sectionType;
    public String title;
    public List<DynamicPageItem> items;
}
