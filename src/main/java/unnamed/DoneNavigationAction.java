package unnamed;

import android.content.Context;

/** Opens home on the user's first tab, once a web page is done with. */
public final class DoneNavigationAction extends NavigationAction {
    DoneNavigationAction() {
    }

    @Override
    public final void navigate(Context context) {
        EventLoggerBuilder.with(context).withBuilder(HomeLogRequestBuilder.forSettings(AppContainer.get(context).getHomeSettings())).send();
    }

    public static final class Builder {
        public final DoneNavigationAction build() {
            return new DoneNavigationAction();
        }
    }
}
