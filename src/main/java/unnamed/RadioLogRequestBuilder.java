package unnamed;

import unnamed.PlayableItem.ContextType;

/**
 * Opens the radio of the given id, heard in the given context.
 */
public final class RadioLogRequestBuilder extends BaseLogRequestBuilder {
    private final String id;
    private final ContextType context;

    public RadioLogRequestBuilder(String id, ContextType context) {
        this.id = id;
        this.context = context;
    }

    @Override
    public final LogRequest build() {
        LogRequest request = content("ThemeRadioActivity", this.id);
        request.extras.putString("context", this.context.name());
        return request;
    }
}
