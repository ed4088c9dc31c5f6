package unnamed;

import unnamed.UserSettings.AppSettings;

/**
 * Makes the model of a dynamic page item: the item with its data mapped to the app's model of its
 * type, for the user's settings.
 */
public final class ItemModelMapper {
    private final AppSettings settings;
    private final DynamicItemConverter converter = new DynamicItemConverter();

    public ItemModelMapper(AppSettings settings) {
        this.settings = settings;
    }

    public final DynamicPageItem toModel(DynamicPageItem item) {
        return this.converter.transform(item);
    }
}
