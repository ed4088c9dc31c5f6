package unnamed;

import java.util.ArrayList;

/** Reads a dynamic page as one document of its items. */
public final class DocumentParser {
    public final DocumentListBundle parse(DynamicPage page) {
        DynamicPageSection document = new DynamicPageSection();
        document.title = page.title;
        document.items = new ArrayList<>();
        if (page.sections != null) {
            for (DynamicPageSection section : page.sections) {
                if (section.items != null) {
                    document.items.addAll(section.items);
                }
            }
        }
        return new DocumentListBundle(document);
    }
}
