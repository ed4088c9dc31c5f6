package unnamed;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import io.reactivex.Observable;

/**
 * Loads dynamic pages from the API, each section keeping only the item types it shows, each item
 * with its data mapped to its model.
 */
public class DynamicPageManager {
    private final FilteredPageParser parser = new FilteredPageParser(ContentApi.MAPPERS, new ItemTypeFilter());
    private final DynamicItemConverter converter = new DynamicItemConverter();

    /** The page of that name; an answer that is no page fails with IllegalArgumentException. */
    public final Observable<DynamicPageResult> load(final String pageName) {
        return ContentApi.load(LicenceManager.getUserId(), "/page/" + pageName, new Transformer<JsonParser, DynamicPageResult>() {
            @Override
            public DynamicPageResult transform(JsonParser json) {
                try {
                    return parse(pageName, json.readValueAsTree().toString());
                } catch (IOException e) {
                    throw new IllegalArgumentException("Unable to read the page " + pageName, e);
                }
            }
        });
    }

    /** The page of that name from its JSON, each kept item's data mapped to the model that the screens bind. */
    public final DynamicPageResult parse(String pageName, String json) {
        DynamicPageResult result = (DynamicPageResult) parser.transform(new DynamicPageResponse(new JsonResponse(json), pageName));
        if (result.page.sections != null) {
            for (DynamicPageSection section : result.page.sections) {
                for (DynamicPageItem item : section.items) {
                    converter.transform(item);
                }
            }
        }
        return result;
    }
}
