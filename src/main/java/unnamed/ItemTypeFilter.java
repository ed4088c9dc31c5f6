package unnamed;

/**
 * Which item types a section of a dynamic page shows: a "text" section shows raw items only, the
 * other sections (grids, lists, slideshows) show content items only.
 */
public class ItemTypeFilter {
    public static boolean isAllowed(String sectionType, DynamicPageItem.Type itemType) {
        if ("text".equals(sectionType)) {
            return itemType == DynamicPageItem.Type.RAW;
        }
        return itemType != DynamicPageItem.Type.RAW;
    }
}
