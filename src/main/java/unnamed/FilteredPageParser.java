/*
 * Parses a DynamicPageResponse body into a DynamicPage and filters each section. A section keeps
 * only the items whose type ItemTypeFilter.isAllowed accepts for that section's type. The filtered
 * page is returned with the response's metadata, and any IOException becomes
 * IllegalArgumentException.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FilteredPageParser implements Transformer {
    @NonNull
    private final ObjectMapperProvider mapperProvider;
    @NonNull
    private final ItemTypeFilter itemFilter;

    public FilteredPageParser(@NonNull ObjectMapperProvider objectMapperProvider, @NonNull ItemTypeFilter itemTypeFilter) {
        this.mapperProvider = objectMapperProvider;
        this.itemFilter = itemTypeFilter;
    }

    private DynamicPageResult parsePage(DynamicPageResponse response) {
        ObjectMapper mapper = this.mapperProvider.get();
        DynamicPage page;
        try {
            // Both this read and the error message call response.body.getBody(), so the full body
            // text ends up in the exception.
            page = (DynamicPage) mapper.readValue(response.body.getBody(), DynamicPage.class);
            List sections = page.sections;
            // A page without sections passes through with sections still null.
            if (sections != null) {
                for (int i = 0; i < sections.size(); i++) {
                    DynamicPageSection section = (DynamicPageSection) sections.get(i);
                    List items = section.items;
                    List filteredItems = new ArrayList<>();
                    // A null items list becomes an empty list. Items [A allowed, B rejected, C
                    // allowed] become [A, C], keeping their order.
                    if (items != null) {
                        for (DynamicPageItem item : (List<DynamicPageItem>) items) {
                            if (ItemTypeFilter.isAllowed(section.sectionType, item.type)) {
                                filteredItems.add(item);
                            }
                        }
                    }
                    // The section gets a new list instead of being edited in place, so the parsed
                    // list is never changed while it is being iterated.
                    section.items = filteredItems;
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(new StringBuilder("Error parsing the page with JSON  -> ").append(response.body.getBody()).toString(), e);
        }
        return new DynamicPageResult(page, response.metadata);
    }

    @Override
    public final Object transform(Object object) {
        return parsePage((DynamicPageResponse) object);
    }
}
