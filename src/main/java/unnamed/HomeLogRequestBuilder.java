package unnamed;

import android.os.Bundle;

/**
 * Opens home on the tab that the user's home settings give.
 */
public final class HomeLogRequestBuilder extends BaseLogRequestBuilder {
    private final String tab;

    private HomeLogRequestBuilder(String tab) {
        this.tab = tab;
    }

    public static HomeLogRequestBuilder forSettings(HomeSettings settings) {
        return new HomeLogRequestBuilder(settings.getStartTab());
    }

    @Override
    public final LogRequest build() {
        return home(this.tab, new Bundle());
    }
}
